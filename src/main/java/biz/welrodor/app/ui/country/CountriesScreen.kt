/*
 * Lists the countries that the model has filtered by the search text. The field's text goes to the
 * model, the filtered list comes back and replaces the adapter's rows, and a tap on a row sends
 * that country to the model, which picks it and goes back.
 */
package biz.welrodor.app.ui.country

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import biz.welrodor.app.R
import biz.welrodor.app.domain.country.Country
import biz.welrodor.app.extension.inflate
import biz.welrodor.app.ui.common.Screen
import com.google.android.material.textfield.TextInputEditText
import com.jakewharton.rxbinding2.view.clicks
import me.dmdev.rxpm.bindTo
import me.dmdev.rxpm.passTo
import me.dmdev.rxpm.widget.bindTo
import org.koin.java.KoinJavaComponent

/**
 * The list of countries with its search field.
 */
class CountriesScreen : Screen<CountriesPm>() {

    override val screenLayout = R.layout.screen_countries

    /**
     * The adapter holds one list and replaces it whole, without diffing.
     */
    private val countriesAdapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<Country> = emptyList()

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(parent.inflate(R.layout.item_country)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val country = items[position]
            (holder.itemView as TextView).text = "${country.name} (${country.phoneCode})"
            // The listener is set again on each bind, so a reused row always reports the country
            // it shows now.
            holder.itemView.setOnClickListener { country passTo presentationModel.countryClicks }
        }
    }

    override fun providePresentationModel(): CountriesPm = KoinJavaComponent.get(CountriesPm::class.java)

    override fun onBindPresentationModel(view: View, pm: CountriesPm) {
        super.onBindPresentationModel(view, pm)
        with(view.findViewById<RecyclerView>(R.id.countriesRecyclerView)) {
            layoutManager = LinearLayoutManager(view.context)
            adapter = countriesAdapter
        }
        // Two-way binding: typing changes the model's query, which filters the list.
        pm.searchQuery bindTo view.findViewById<TextInputEditText>(R.id.searchQuery)
        // Each new filtered list redraws every row.
        pm.countries bindTo {
            countriesAdapter.items = it
            countriesAdapter.notifyDataSetChanged()
        }
        // The screen's own nav button goes back through the model.
        view.findViewById<View>(R.id.navButton).clicks() bindTo pm.backAction
    }
}
