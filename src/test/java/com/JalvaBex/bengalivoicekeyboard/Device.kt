package com.JalvaBex.bengalivoicekeyboard

import android.app.Activity
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.inputmethodservice.InputMethodService
import android.provider.Settings
import android.text.InputType
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethod
import android.widget.EditText
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowViewRootImpl

/**
 * The host's part that Robolectric leaves out: a device creates the content providers of the
 * manifest (the Firebase init provider among them) when it starts the app.
 */
object Device {
    /** A device always has a default keyboard; the system's settings name it. */
    fun setDefaultKeyboard(component: String) {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, component)
    }

    /**
     * What the system does for an input method: creates it, binds it to an editor of another app
     * (an EditText in a window here) and shows its input view. Returns the editor.
     */
    fun bindKeyboard(ime: InputMethodService, editorPackage: String = "com.example.editor"): EditText {
        val window = Robolectric.buildActivity(Activity::class.java).setup().get()
        val editor = EditText(window).also { window.setContentView(it); it.requestFocus() }
        Shadow.extract<ShadowViewRootImpl>(editor.viewRootImpl).callWindowFocusChanged(true)
        val info = EditorInfo().apply { inputType = InputType.TYPE_CLASS_TEXT }
        val connection = editor.onCreateInputConnection(info)
        info.packageName = editorPackage
        (ime.onCreateInputMethodInterface() as InputMethod).startInput(connection, info)
        ime.onStartInputView(info, false)
        return editor
    }

    fun installProviders() {
        val app = RuntimeEnvironment.getApplication()
        val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers
        providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
    }
}
