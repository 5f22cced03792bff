/*
 * Fills a RecyclerView with dictionary entries. Each DictionaryModel becomes one inflated row
 * whose text views hold the part-of-speech headings, definitions, examples and synonym chips found
 * in the model's meaning. onCreateViewHolder inflates the row, and DictornaryHolder looks up its
 * views once. onBindViewHolder hands the model at the given position to ArrangeDetails, which
 * resets the holder and then walks each part-of-speech list in a fixed order, tagging every line
 * with a short prefix for that part. Comma-separated synonyms become separate TextViews that
 * SetParams adds to the holder's grid. The list and context are public vars shared with the
 * caller, so a replaced or edited list shows only after the adapter is notified.
 */
package com.selmeren.voicetyping.translator.speech.stt.tts.dictionary

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.JalvaBex.bengalivoicekeyboard.R

/**
 * dictionaryModels is read by position on every bind, and its size is the item count. context is
 * used to build the synonym TextViews and the Toasts, so it has to stay usable for as long as rows
 * are being bound.
 */
class DictionaryAdapter(
    var dictionaryModels: MutableList<DictionaryModel>,
    var context: Context
) : RecyclerView.Adapter<DictionaryAdapter.DictornaryHolder>() {
    /**
     * attachToRoot is false because RecyclerView attaches the view itself. Passing parent still
     * lets the root's layout parameters be resolved against it. viewType is ignored, so every row
     * uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DictornaryHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.dictonaryitem, parent, false)
        return DictornaryHolder(view)
    }

    /**
     * position indexes straight into dictionaryModels. If the list shrinks before the adapter is
     * told about it, this throws IndexOutOfBoundsException.
     */
    override fun onBindViewHolder(holder: DictornaryHolder, position: Int) {
        ArrangeDetails(holder, dictionaryModels[position])
    }

    /**
     * Builds one row from one model. Each part of speech present in meaning adds a heading to
     * type. Each of its entries then adds lines to defination and example, plus synonym views. The
     * prefix on each line (such as "-", "^", "~", "*") ties it to its heading. The order of the
     * blocks below is the order shown on screen: for a model with only noun and verb entries, type
     * ends up as "* Noun \nv- Verb \n".
     */
    private fun ArrangeDetails(holder: DictornaryHolder, dictionaryModel: DictionaryModel) {
        // A recycled holder still holds the previous item's text, synonym views and visibilities.
        // They are cleared first so that the appends below do not pile on top of them.
        holder.type.text = ""
        holder.example.text = ""
        holder.defination.text = ""
        holder.dynamicSynonyms.removeAllViews()
        // All three sections start hidden. Each is shown only when some entry below writes real
        // content into it, so a model with no examples at all keeps the example block out of the
        // layout.
        holder.deflay.visibility = View.GONE
        holder.examplay.visibility = View.GONE
        holder.synMain.visibility = View.GONE
        // A null meaning leaves the row in the empty, hidden state set above.
        if (dictionaryModel.meaning != null) {
            if (dictionaryModel!!.meaning!!.adjective != null) {
                // The heading is appended as soon as the list is non-null, even when it holds no
                // entries.
                holder.type.append("-Adjective \n")
                for (i in 0 until dictionaryModel!!.meaning!!.adjective!!.size) {
                    // An adjective entry with a null definition or example adds nothing to that
                    // section. From noun onward, a not-found line is written instead.
                    if (dictionaryModel!!.meaning!!.adjective!![i]!!.definition != null) {
                        holder.deflay.visibility = View.VISIBLE
                        // Each definition ends with " \n ", so the next line starts with a space.
                        // Lines from every part of speech pile into this one TextView in block
                        // order.
                        holder.defination.append("- " + dictionaryModel!!.meaning!!.adjective!![i]!!.definition + " \n ")
                    }
                    if (dictionaryModel!!.meaning!!.adjective!![i]!!.example != null) {
                        holder.examplay.visibility = View.VISIBLE
                        holder.example.append("- " + dictionaryModel!!.meaning!!.adjective!![i]!!.example + ". \n")
                    }
                    if (dictionaryModel!!.meaning!!.adjective!![i]!!.synonyms != null) {
                        if (dictionaryModel!!.meaning!!.adjective!!.size > 0) {
                            // Each synonym string may hold several words. split(",") does not
                            // trim, so "happy, glad" with prefix "-" yields the views "-happy" and
                            // "- glad". A trailing comma yields a view holding only the prefix.
                            for (syn in dictionaryModel!!.meaning!!.adjective!![i]!!.synonyms!!) {
                                if (syn != null) {
                                    for (a in syn.split(",").toTypedArray()) {
                                        SetParams(holder, a, "-")
                                    }
                                }
                            }
                        } else {
                            for (a in dictionaryModel!!.meaning!!.adjective!![i]!!.synonyms!!
                                .indices) {
                                Log.d("this_", "- else" + a + "work")
                                for (b in dictionaryModel!!.meaning!!.adjective!![a]!!.synonyms.toString()
                                        .split(",")
                                        .toTypedArray()) {
                                    holder.syno?.append("-" + b + "\n")
                                }
                            }
                        }
                    }
                }
            }
            if (dictionaryModel!!.meaning!!.transitiveVerb != null) {
                // The try spans the whole transitive-verb block. If an exception is thrown
                // partway, whatever was already appended stays. A short Toast then shows "Trans"
                // followed by the exception message, and binding carries on with the adverb block.
                try {
                    holder.type.append("^ TransitiveVerb \n")
                    for (i in 0 until dictionaryModel!!.meaning!!.transitiveVerb!!.size) {
                        // Unlike the other parts, both sections are made visible for every entry
                        // here, whether or not that entry has a definition or example.
                        holder.deflay.visibility = View.VISIBLE
                        holder.examplay.visibility = View.VISIBLE
                        holder.defination.append("^ " + dictionaryModel!!.meaning!!.transitiveVerb!![i]!!.definition + " \n ")
                        holder.example.append("^ " + dictionaryModel!!.meaning!!.transitiveVerb!![i]!!.example + ". \n")
                        if (dictionaryModel!!.meaning!!.transitiveVerb!![i]!!.synonyms != null && dictionaryModel!!.meaning!!.transitiveVerb!!.size > 0) {
                            for (syn in dictionaryModel!!.meaning!!.transitiveVerb!![i]!!.synonyms!!) {
                                if (syn != null) {
                                    for (a in syn.split(",").toTypedArray()) {
                                        // The prefix "^" is glued to each piece, so "seize,take"
                                        // gives the chips "^seize" and "^take".
                                        SetParams(holder, a, "^")
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    Toast.makeText(context, "Trans" + e.message, Toast.LENGTH_SHORT).show()
                }
            }
            // Adverb entries add no synonym views, only definitions and examples. A failure here
            // shows a Toast starting with "Adverb" rather than being printed.
            if (dictionaryModel!!.meaning!!.adverb != null) {
                try {
                    holder.type.append("~ Adverb \n")
                    // deflay is shown for every adverb entry, while examplay is shown only for an
                    // entry whose example is non-null.
                    for (i in 0 until dictionaryModel!!.meaning!!.adverb!!.size) {
                        holder.deflay.visibility = View.VISIBLE
                        holder.defination.append("~ " + dictionaryModel!!.meaning!!.adverb!![i]!!.definition + " \n ")
                        if (dictionaryModel!!.meaning!!.adverb!![i]!!.example != null) {
                            holder.examplay.visibility = View.VISIBLE
                            holder.example.append("~ " + dictionaryModel!!.meaning!!.adverb!![i]!!.example + "\n")
                        }
                    }
                } catch (e: Exception) {
                    Toast.makeText(context, "Adverb" + e.message, Toast.LENGTH_SHORT).show()
                }
            }
            // From noun onward, each block writes a not-found line when definition or example is
            // null. This keeps one line per entry in both defination and example. Exceptions in
            // these blocks go to printStackTrace only and are not shown to the user.
            if (dictionaryModel!!.meaning!!.noun != null) {
                try {
                    holder.type.append("* Noun \n")
                    for (i in 0 until dictionaryModel!!.meaning!!.noun!!.size) {
                        if (dictionaryModel!!.meaning!!.noun!![i]!!.definition != null) {
                            holder.deflay.visibility = View.VISIBLE
                            holder.defination.append("* " + dictionaryModel!!.meaning!!.noun!![i]!!.definition + " \n ")
                        } else {
                            // The not-found line is appended without making deflay visible. It
                            // shows only if another entry or part has already shown the section.
                            holder.defination.append("* definition not found \n ")
                        }
                        if (dictionaryModel!!.meaning!!.noun!![i]!!.example != null) {
                            holder.examplay.visibility = View.VISIBLE
                            holder.example.append("* " + dictionaryModel!!.meaning!!.noun!![i]!!.example + ".\n ")
                        } else {
                            holder.example.append("* example not found.\n ")
                        }
                        if (dictionaryModel!!.meaning!!.noun!![i]!!.synonyms != null && dictionaryModel!!.meaning!!.noun!!.size > 0) {
                            for (syn in dictionaryModel!!.meaning!!.noun!![i]!!.synonyms!!) {
                                if (syn != null) {
                                    val synonyms = syn.split(",")
                                    for (j in synonyms.indices) {
                                        holder.syno?.append("* " + synonyms[j] + "\n")
                                        // Each comma-separated piece becomes its own chip in the
                                        // synonym grid through SetParams, which also shows the
                                        // synonym section.
                                        SetParams(holder, synonyms[j], "*")
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Same pattern as noun, using the "pn-" prefix: not-found lines for missing text and
            // one chip per comma-separated piece.
            if (dictionaryModel!!.meaning!!.pronoun != null) {
                try {
                    holder.type.append("pn- Pronoun \n")
                    for (i in 0 until dictionaryModel!!.meaning!!.pronoun!!.size) {
                        if (dictionaryModel!!.meaning!!.pronoun!![i]!!.definition != null) {
                            holder.deflay.visibility = View.VISIBLE
                            holder.defination.append("pn- " + dictionaryModel!!.meaning!!.pronoun!![i]!!.definition + " \n ")
                        } else {
                            holder.defination.append("pn- definition not found \n ")
                        }
                        if (dictionaryModel!!.meaning!!.pronoun!![i]!!.example != null) {
                            holder.examplay.visibility = View.VISIBLE
                            holder.example.append("pn- " + dictionaryModel!!.meaning!!.pronoun!![i]!!.example + ".\n ")
                        } else {
                            holder.example.append("pn- example not found.\n ")
                        }
                        if (dictionaryModel!!.meaning!!.pronoun!![i]!!.synonyms != null && dictionaryModel!!.meaning!!.pronoun!!.size > 0) {
                            for (syn in dictionaryModel!!.meaning!!.pronoun!![i]!!.synonyms!!) {
                                if (syn != null) {
                                    for (a in syn.split(",").toTypedArray()) {
                                        SetParams(holder, a, "pn-")
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Same pattern again with the "conj-" prefix. Two conjunction entries without examples
            // leave example holding two "conj- example not found." lines while examplay stays as
            // it was.
            if (dictionaryModel!!.meaning!!.conjunction != null) {
                try {
                    holder.type.append("conj- Conjunction \n")
                    for (i in 0 until dictionaryModel!!.meaning!!.conjunction!!.size) {
                        if (dictionaryModel!!.meaning!!.conjunction!![i]!!.definition != null) {
                            holder.deflay.visibility = View.VISIBLE
                            holder.defination.append("conj- " + dictionaryModel!!.meaning!!.conjunction!![i]!!.definition + " \n ")
                        } else {
                            holder.defination.append("conj- definition not found \n ")
                        }
                        if (dictionaryModel!!.meaning!!.conjunction!![i]!!.example != null) {
                            holder.examplay.visibility = View.VISIBLE
                            holder.example.append("conj- " + dictionaryModel!!.meaning!!.conjunction!![i]!!.example + ".\n ")
                        } else {
                            holder.example.append("conj- example not found.\n ")
                        }
                        if (dictionaryModel!!.meaning!!.conjunction!![i]!!.synonyms != null && dictionaryModel!!.meaning!!.conjunction!!.size > 0) {
                            for (syn in dictionaryModel!!.meaning!!.conjunction!![i]!!.synonyms!!) {
                                if (syn != null) {
                                    for (a in syn.split(",").toTypedArray()) {
                                        SetParams(holder, a, "conj-")
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Determiner entries follow the noun pattern for text, but their synonyms are built
            // inline below rather than through SetParams.
            if (dictionaryModel!!.meaning!!.determiner != null) {
                try {
                    holder.type.append("deter- Determiner \n")
                    for (i in 0 until dictionaryModel!!.meaning!!.determiner!!.size) {
                        if (dictionaryModel!!.meaning!!.determiner!![i]!!.definition != null) {
                            holder.deflay.visibility = View.VISIBLE
                            holder.defination.append("deter- " + dictionaryModel!!.meaning!!.determiner!![i]!!.definition + " \n ")
                        } else {
                            holder.defination.append("deter- definition not found \n ")
                        }
                        if (dictionaryModel!!.meaning!!.determiner!![i]!!.example != null) {
                            holder.examplay.visibility = View.VISIBLE
                            holder.example.append("deter- " + dictionaryModel!!.meaning!!.determiner!![i]!!.example + ".\n ")
                        } else {
                            holder.example.append("deter- example not found.\n ")
                        }
                        if (dictionaryModel!!.meaning!!.determiner!![i]!!.synonyms != null && dictionaryModel!!.meaning!!.determiner!!.size > 0) {
                            for (syn in dictionaryModel!!.meaning!!.determiner!![i]!!.synonyms!!) {
                                if (syn != null) {
                                    val synonyms = syn.split(",")
                                    for (j in synonyms.indices) {
                                        // These views get the prefix "deter- " and padding of 5
                                        // pixels. They get none of the margins or text size that
                                        // SetParams applies, and they do not touch synMain's
                                        // visibility themselves.
                                        val syno = TextView(context)
                                        syno.text = "deter- " + synonyms[j]
                                        syno.setPadding(5, 5, 5, 5)
                                        holder.dynamicSynonyms.addView(syno)
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Exclamation entries contribute definitions and examples only. Any synonyms they
            // carry are not read.
            if (dictionaryModel!!.meaning!!.exclamation != null) {
                try {
                    holder.type.append("excl- Exclamation \n")
                    for (i in 0 until dictionaryModel!!.meaning!!.exclamation!!.size) {
                        if (dictionaryModel!!.meaning!!.exclamation!![i]!!.definition != null) {
                            holder.deflay.visibility = View.VISIBLE
                            holder.defination.append("excl- " + dictionaryModel!!.meaning!!.exclamation!![i]!!.definition + " \n ")
                        } else {
                            holder.defination.append("excl- definition not found \n ")
                        }
                        if (dictionaryModel!!.meaning!!.exclamation!![i]!!.example != null) {
                            holder.examplay.visibility = View.VISIBLE
                            holder.example.append("excl- " + dictionaryModel!!.meaning!!.exclamation!![i]!!.example + ".\n ")
                        } else {
                            holder.example.append("excl- example not found.\n ")
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Preposition lines use ">" as their prefix. Synonyms are split once and each piece is
            // passed by index to SetParams.
            if (dictionaryModel!!.meaning!!.preposition != null) {
                try {
                    holder.type.append("> Preposition \n")
                    for (i in 0 until dictionaryModel!!.meaning!!.preposition!!.size) {
                        if (dictionaryModel!!.meaning!!.preposition!![i]!!.definition != null) {
                            holder.deflay.visibility = View.VISIBLE
                            holder.defination.append("> " + dictionaryModel!!.meaning!!.preposition!![i]!!.definition + " \n ")
                        } else {
                            holder.defination.append("> definition not found \n ")
                        }
                        if (dictionaryModel!!.meaning!!.preposition!![i]!!.example != null) {
                            holder.examplay.visibility = View.VISIBLE
                            holder.example.append("> " + dictionaryModel!!.meaning!!.preposition!![i]!!.example + ".\n ")
                        } else {
                            holder.example.append("> example not found.\n ")
                        }
                        if (dictionaryModel!!.meaning!!.preposition!![i]!!.synonyms != null && dictionaryModel!!.meaning!!.preposition!!.size > 0) {
                            for (syn in dictionaryModel!!.meaning!!.preposition!![i]!!.synonyms!!) {
                                if (syn != null) {
                                    val synonyms = syn.split(",")
                                    for (j in synonyms.indices) {
                                        SetParams(holder, synonyms[j], ">")
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The text is appended before the section is made visible. Both happen within the same
            // bind, before the row is laid out, so the order of the two calls has no visible
            // effect.
            if (dictionaryModel!!.meaning!!.verb != null) {
                try {
                    holder.type.append("v- Verb \n")
                    for (i in 0 until dictionaryModel!!.meaning!!.verb!!.size) {
                        if (dictionaryModel!!.meaning!!.verb!![i]!!.definition != null) {
                            holder.defination.append("v- " + dictionaryModel!!.meaning!!.verb!![i]!!.definition + " \n ")
                            holder.deflay.visibility = View.VISIBLE
                        } else {
                            holder.defination.append("v- definition not found \n ")
                        }
                        if (dictionaryModel!!.meaning!!.verb!![i]!!.example != null) {
                            holder.example.append("v- " + dictionaryModel!!.meaning!!.verb!![i]!!.example + ".\n ")
                            holder.examplay.visibility = View.VISIBLE
                        } else {
                            holder.example.append("v- example not found.\n ")
                        }
                        if (dictionaryModel!!.meaning!!.verb!![i]!!.synonyms != null && dictionaryModel!!.meaning!!.verb!!.size > 0) {
                            for (syn in dictionaryModel!!.meaning!!.verb!![i]!!.synonyms!!) {
                                if (syn != null) {
                                    for (a in syn.split(",").toTypedArray()) {
                                        // The prefix "v- " carries a trailing space, so "run,go"
                                        // shows the chips "v- run" and "v- go".
                                        SetParams(holder, a, "v- ")
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Interrogative pronoun & determiner entries use the "ip&d- " prefix for lines and
            // synonym chips, with not-found lines for a missing definition or example.
            if (dictionaryModel!!.meaning!!.interrogativePronounDeterminer != null) {
                try {
                    holder.type.append("ip&d- interrogative pronoun & determiner \n")
                    for (i in 0 until dictionaryModel!!.meaning!!.interrogativePronounDeterminer!!.size) {
                        if (dictionaryModel!!.meaning!!.interrogativePronounDeterminer!![i]!!.definition != null) {
                            holder.deflay.visibility = View.VISIBLE
                            holder.defination.append("ip&d- " + dictionaryModel!!.meaning!!.interrogativePronounDeterminer!![i]!!.definition + " \n ")
                        } else {
                            holder.defination.append("ip&d- definition not found \n ")
                        }
                        if (dictionaryModel!!.meaning!!.interrogativePronounDeterminer!![i]!!.example != null) {
                            holder.examplay.visibility = View.VISIBLE
                            holder.example.append("ip&d- " + dictionaryModel!!.meaning!!.interrogativePronounDeterminer!![i]!!.example + ".\n ")
                        } else {
                            holder.example.append("ip&d- example not found.\n ")
                        }
                        if (dictionaryModel!!.meaning!!.interrogativePronounDeterminer!![i]!!.synonyms != null) {
                            if (dictionaryModel!!.meaning!!.interrogativePronounDeterminer!!.size > 0) {
                                for (syn in dictionaryModel!!.meaning!!.interrogativePronounDeterminer!![i]!!.synonyms!!) {
                                    if (syn != null) {
                                        val synonyms = syn.split(",")
                                        for (j in synonyms.indices) {
                                            holder.syno?.append("ip&d- " + synonyms[j] + "\n")
                                            SetParams(holder, synonyms[j], "ip&d- ")
                                        }
                                    }
                                }
                            }
                        } else {
                            holder.syno?.append("v- No Synonyms found\n")
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Relative pronoun & determiner entries write definitions and examples only. They add
            // no synonym views.
            if (dictionaryModel!!.meaning!!.relativePronounDeterminer != null) {
                try {
                    holder.type.append("rp&d- Relative pronoun & determiner \n")
                    for (i in 0 until dictionaryModel!!.meaning!!.relativePronounDeterminer!!.size) {
                        if (dictionaryModel!!.meaning!!.relativePronounDeterminer!![i]!!.definition != null) {
                            holder.deflay.visibility = View.VISIBLE
                            holder.defination.append("rp&d- " + dictionaryModel!!.meaning!!.relativePronounDeterminer!![i]!!.definition + " \n ")
                        } else {
                            holder.defination.append("rp&d- definition not found \n ")
                        }
                        if (dictionaryModel!!.meaning!!.relativePronounDeterminer!![i]!!.example != null) {
                            holder.examplay.visibility = View.VISIBLE
                            holder.example.append("rp&d- " + dictionaryModel!!.meaning!!.relativePronounDeterminer!![i]!!.example + ".\n ")
                        } else {
                            holder.example.append("rp&d- example not found.\n ")
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Auxiliary verb entries follow the verb pattern with the prefix "av- ", including the
            // trailing space on chip text.
            if (dictionaryModel!!.meaning!!.auxiliaryVerb != null) {
                try {
                    holder.type.append("av- AuxiliaryVerb \n")
                    for (i in 0 until dictionaryModel!!.meaning!!.auxiliaryVerb!!.size) {
                        if (dictionaryModel!!.meaning!!.auxiliaryVerb!![i]!!.definition != null) {
                            holder.deflay.visibility = View.VISIBLE
                            holder.defination.append("av- " + dictionaryModel!!.meaning!!.auxiliaryVerb!![i]!!.definition + " \n ")
                        } else {
                            holder.defination.append("av- definition not found \n ")
                        }
                        if (dictionaryModel!!.meaning!!.auxiliaryVerb!![i]!!.example != null) {
                            holder.examplay.visibility = View.VISIBLE
                            holder.example.append("av- " + dictionaryModel!!.meaning!!.auxiliaryVerb!![i]!!.example + ".\n ")
                        } else {
                            holder.example.append("av- example not found.\n ")
                        }
                        if (dictionaryModel!!.meaning!!.auxiliaryVerb!![i]!!.synonyms != null && dictionaryModel!!.meaning!!.auxiliaryVerb!!.size > 0) {
                            for (syn in dictionaryModel!!.meaning!!.auxiliaryVerb!![i]!!.synonyms!!) {
                                if (syn != null) {
                                    for (a in syn.split(",").toTypedArray()) {
                                        SetParams(holder, a, "av- ")
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Abbreviation is the only block outside a try, and it writes only definitions, with
            // the "abre* " prefix. It adds no heading to type and changes no section's visibility.
            // Its lines therefore appear only when an earlier part has already shown deflay.
            if (dictionaryModel!!.meaning!!.abbreviation != null) {
                for (i in 0 until dictionaryModel!!.meaning!!.abbreviation!!.size) {
                    if (dictionaryModel!!.meaning!!.abbreviation!![i]!!.definition != null) {
                        holder.defination.append("abre* " + dictionaryModel!!.meaning!!.abbreviation!![i]!!.definition + " \n ")
                    } else {
                        holder.defination.append("abre* definition not found \n ")
                    }
                }
            }
        }
    }

    /**
     * Counts every model in the list, so each one gets a row even when its meaning is null and the
     * row stays empty.
     */
    override fun getItemCount(): Int {
        return dictionaryModels.size
    }

    /**
     * Looks up the row's views once per holder so each bind can reuse them. Every id must exist in
     * the dictonaryitem layout, or the non-null properties cannot be filled and creating or using
     * the holder fails.
     */
    class DictornaryHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var defination: TextView
        var example: TextView
        var type: TextView
        /**
         * Receives one child TextView per synonym piece on each bind and is emptied at the start
         * of the next bind.
         */
        var dynamicSynonyms: GridLayout
        var deflay: LinearLayout
        var examplay: LinearLayout
        /**
         * The view whose visibility ArrangeDetails resets to GONE and SetParams sets to VISIBLE,
         * which hides or shows the synonym section as a whole.
         */
        var synMain: LinearLayout
        var syno: TextView? = null

        init {
            defination = itemView.findViewById(R.id.defination)
            example = itemView.findViewById(R.id.example)
            type = itemView.findViewById(R.id.type)
            dynamicSynonyms = itemView.findViewById(R.id.synonymslayout)
            deflay = itemView.findViewById(R.id.definitionlayout)
            examplay = itemView.findViewById(R.id.examplelayout)
            synMain = itemView.findViewById(R.id.synonymslayoutmain)
        }
    }

    /**
     * Adds one synonym chip to the holder's grid. Its text is the prefix s followed by the piece:
     * s "*" and synonyms "house" give "*house". Each call creates a new TextView with its own
     * layout params, so a model with n pieces adds n children. They are removed only by
     * removeAllViews at the start of the next bind.
     */
    private fun SetParams(holder: DictornaryHolder, synonyms: String, s: String) {
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Margins (10 left, 5 elsewhere) and padding (4 on each side) are raw pixels, not dp, so
        // the spacing looks tighter on denser screens. The 14f text size, by contrast, is in sp.
        params.setMargins(10, 5, 5, 5)
        val syno = TextView(context)
        syno.text = s + synonyms
        syno.layoutParams = params
        syno.textSize = 14f
        syno.setPadding(4, 4, 4, 4)
        holder.dynamicSynonyms.addView(syno)
        // Set on every call, so the section appears as soon as one synonym piece exists and stays
        // shown for the rest of this bind.
        holder.synMain.visibility = View.VISIBLE
    }
}
