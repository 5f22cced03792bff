// Stand-in for ML Kit's text recognition (device-only): hands the bitmap to tesseract-ocr (English)
// and returns what it reads through the Task API.
package com.google.mlkit.vision.text

import android.graphics.Bitmap
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import java.io.File
import java.util.concurrent.Executors

class Text(val text: String)

class TextRecognizer internal constructor() {
    private val worker = Executors.newSingleThreadExecutor()

    fun process(image: InputImage): Task<Text> = Tasks.call(worker) {
        val input = File.createTempFile("ocr", ".png")
        try {
            input.outputStream().use { image.bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            val process = ProcessBuilder("tesseract", input.path, "stdout", "-l", "eng")
                .redirectError(ProcessBuilder.Redirect.DISCARD).start()
            val read = process.inputStream.bufferedReader().readText()
            if (process.waitFor() != 0) throw IllegalStateException("tesseract failed")
            Text(read.trim())
        } finally {
            input.delete()
        }
    }

    /** Releases the worker; a closed recognizer takes no more images. */
    fun close() = worker.shutdown()
}

object TextRecognition {
    @JvmStatic
    fun getClient(options: TextRecognizerOptions) = TextRecognizer()
}
