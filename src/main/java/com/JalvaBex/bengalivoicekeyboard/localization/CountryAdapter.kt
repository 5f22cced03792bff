/*
 * Lists selectable languages in a RecyclerView with one radio button checked, and filters them by
 * name. Selection state lives on the Country objects themselves. init marks the entry whose code
 * equals selectedLanguageCode. A tap reports the country to onItemSelected, then updateSelection
 * re-marks every entry and redraws. filter only changes which of the same objects are shown.
 */
package com.JalvaBex.bengalivoicekeyboard.localization

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.JalvaBex.bengalivoicekeyboard.databinding.ItemLocalizationBinding

class CountryAdapter(
    private var countries: List<Country>,
    private val selectedLanguageCode: String?,
    private val onItemSelected: (Country) -> Unit
) : RecyclerView.Adapter<CountryAdapter.ViewHolder>() {

    private var filteredCountries: List<Country>

    /**
     * map with apply returns the same Country instances, so filteredCountries and countries share
     * objects and their isSelected flags.
     */
    init {
        filteredCountries = countries.map {
            it.apply {
                isSelected = it.languageCode == selectedLanguageCode  // Mark the selected language
            }
        }
    }

    inner class ViewHolder(val binding: ItemLocalizationBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(country: Country) {
            binding.languageName.text = country.name
            binding.languageTranslation.text = country.translation
            binding.ivLanguage.setImageResource(country.images)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemLocalizationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val country = filteredCountries[position]
        holder.bind(country)

        holder.binding.radioButton.isChecked = country.isSelected

        val listener = View.OnClickListener {
            onItemSelected(country)
            updateSelection(country.languageCode, country.images)
        }
        holder.itemView.setOnClickListener(listener)
        holder.binding.radioButton.setOnClickListener(listener)
    }

    override fun getItemCount(): Int = filteredCountries.size

    fun updateSelection(selectedLanguageCode: String, image: Int) {
        for (country in countries) {
            // Selected only when both code and image match, so entries that share a language code
            // but use different images stay apart.
            country.isSelected = country.languageCode == selectedLanguageCode && country.images == image
        }
        notifyDataSetChanged()
    }

    fun filter(query: String) {
        // An empty query restores the full list; otherwise the name must contain the query,
        // ignoring case, so "ben" matches "Bengali".
        filteredCountries = if (query.isEmpty()) {
            countries
        } else {
            countries.filter {
                it.name.contains(query, ignoreCase = true)
            }
        }
        notifyDataSetChanged()
    }
}
