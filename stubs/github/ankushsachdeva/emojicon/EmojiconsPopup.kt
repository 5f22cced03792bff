// Stand-in for the emojicon library's popup (not served): a small grid of emoji keys with a
// backspace key.
package github.ankushsachdeva.emojicon

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.GridLayout
import android.widget.PopupWindow
import android.widget.ScrollView
import github.ankushsachdeva.emojicon.emoji.Emojicon

/**
 * Shows sixteen fixed emoji keys and a backspace key in one eight-column grid, not the library's
 * pages of emoji categories.
 */
class EmojiconsPopup(private val rootView: View, private val context: Context) : PopupWindow(context) {

    interface OnSoftKeyboardOpenCloseListener {
        fun onKeyboardOpen(keyBoardHeight: Int)
        fun onKeyboardClose()
    }

    interface OnEmojiconClickedListener {
        fun onEmojiconClicked(emojicon: Emojicon)
    }

    interface OnEmojiconBackspaceClickedListener {
        fun onEmojiconBackspaceClicked(v: View)
    }

    private var onEmojiconClicked: OnEmojiconClickedListener? = null
    private var onBackspaceClicked: OnEmojiconBackspaceClickedListener? = null

    init {
        val grid = GridLayout(context).apply { columnCount = 8 }
        EMOJIS.forEach { emoji -> grid.addView(key(emoji) { onEmojiconClicked?.onEmojiconClicked(Emojicon(emoji)) }) }
        grid.addView(key("⌫") { onBackspaceClicked?.onEmojiconBackspaceClicked(it) })
        contentView = ScrollView(context).apply { addView(grid, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)) }
        setBackgroundDrawable(ColorDrawable(Color.WHITE))
    }

    /** A key whose column takes an equal share of the popup's width, so every key shows. */
    private fun key(label: String, onClick: (View) -> Unit) = Button(context).apply {
        text = label
        minWidth = 0
        minimumWidth = 0
        setPadding(0, 0, 0, 0)
        setOnClickListener(onClick)
        layoutParams = GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f)).apply { width = 0 }
    }

    /**
     * Takes the root view's size at call time, with match or wrap while it is unmeasured, instead
     * of the soft keyboard's height as the library does.
     */
    fun setSizeForSoftKeyboard() {
        width = rootView.width.takeIf { it > 0 } ?: android.view.ViewGroup.LayoutParams.MATCH_PARENT
        height = rootView.height.takeIf { it > 0 } ?: android.view.ViewGroup.LayoutParams.WRAP_CONTENT
    }

    fun setSize(width: Int, height: Int) {
        this.width = width
        this.height = height
    }

    /** No soft keyboard opens or closes under the stand-in, so the listener is never called. */
    fun setOnSoftKeyboardOpenCloseListener(listener: OnSoftKeyboardOpenCloseListener) {}

    fun setOnEmojiconClickedListener(listener: OnEmojiconClickedListener) {
        onEmojiconClicked = listener
    }

    fun setOnEmojiconBackspaceClickedListener(listener: OnEmojiconBackspaceClickedListener) {
        onBackspaceClicked = listener
    }

    companion object {
        private val EMOJIS = listOf(
            "😀", "😂", "😊", "😍", "😘", "😎", "😢", "😡", "👍", "👏", "🙏", "❤", "🔥", "🎉", "🌹", "⭐"
        )
    }
}
