#!/bin/bash
# Compile Android resources with Debian's aapt (v1) against API-29 framework-res.
# usage: aapt.sh <build-dir> <app-package> [res-dir] [manifest]
# in:  <build-dir>/aar-files/*.aar (from maven-dependency-plugin:copy-dependencies)
# out: <build-dir>/aar/<g.a>/...             unpacked AARs (classes.jar etc.)
#      <build-dir>/resources.ap_             binary resources for Robolectric
#      <build-dir>/generated-sources/aapt/   R.java of every library package (app's own R is hand-written)
set -euo pipefail
B=$1; PKG=$2; RES=${3:-src/main/res}; MANIFEST=${4:-src/main/AndroidManifest.xml}
FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAR=$B/aar; GEN=$B/generated-sources/aapt; IDS=$B/aapt-ids
rm -rf "$AAR" "$GEN" "$IDS"; mkdir -p "$AAR" "$GEN" "$IDS/values"
for f in "$B"/aar-files/*.aar; do
  d=$AAR/$(basename "$f" .aar); mkdir -p "$d"; unzip -qo "$f" -d "$d"
done
# aapt2-era syntax that aapt v1 rejects (harmless rewrites):
#  <id name="x"/> -> <item type="id" name="x"/> ; drop format= on redeclared android: attrs in styleables
find "$AAR" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's/<id name="/<item type="id" name="/g' \
  -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g'
# aapt v1 wants every @id/x declared before use: declare all ids seen anywhere, lowest priority
{ echo '<resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_.]+' "$AAR"/*/res "$RES" 2>/dev/null | sed -E 's/.*id\///' | sort -u |
    sed -E 's/.*/  <item type="id" name="&"\/>/'
  echo '</resources>'; } > "$IDS/values/ids.xml"
RESARGS=(-S "$RES"); PKGS=()
for d in "$AAR"/*/; do
  [ -d "$d/res" ] && RESARGS+=(-S "$d/res")
  if [ -s "$d/R.txt" ] || [ -d "$d/res" ]; then
    p=$(grep -oE '\spackage="[^"]+"' "$d/AndroidManifest.xml" | head -1 | sed -E 's/.*"(.*)"/\1/')
    [ -n "$p" ] && [ "$p" != "$PKG" ] && PKGS+=("$p")
  fi
done
RESARGS+=(-S "$IDS")
[ -d src/main/assets ] && RESARGS+=(-A src/main/assets)
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FW" "${RESARGS[@]}" \
  --extra-packages "$EXTRA" -J "$GEN" -F "$B/resources.ap_"
# the hand-written R classes of the first commit are the ones that compile
rm -f "$GEN/${PKG//.//}/R.java" "$GEN/com/google/android/play/corecommon/R.java"
echo "aapt: $(( ${#RESARGS[@]} / 2 )) res dirs, R for ${#PKGS[@]} library packages -> $B/resources.ap_"
