// Stand-in for the emojicon library's Emojicon (not served): one emoji.
package github.ankushsachdeva.emojicon.emoji

class Emojicon(val emoji: String)
