/*
 * Lists every base URL from UrlManager as a radio button followed by a text row showing its URL,
 * saves each URL in NetworkInternalData under its environment key, and checks the button whose key
 * matches the saved environment. For DIT and SFT the text row shows the saved service-grid URL
 * when one exists, gets a down arrow, and gets a ServiceGridClickListener with the grid list from
 * resources and a shared index holder. Picking a radio button saves its key under
 * selectedEnvironmentKey and closes the activity.
 */
package ca.evtara.nmf.network.environment.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.network.util.NetworkInternalData
import app.network.util.UrlManager
import app.servicegrid.ui.ServiceGridClickListener
import ca.mellevel.garnerel.mypcmobile.R
import kotlin.jvm.internal.Ref

/**
 * EnvironmentSwitcher class allows to switch between different environments
 */
class EnvironmentSwitcher : AppCompatActivity() {
    /**
     * Assigned at the start of onCreate, before any read or write.
     */
    lateinit var networkInternalData: NetworkInternalData
    /**
     * The stored value is compared with the baseUrls keys, so it must be one of them for a button
     * to start checked.
     */
    @JvmField val selectedEnvironmentKey = "SELECTED_ENVIRONMENT"
    /**
     * Read in onCreate to restore the DIT grid row text and index.
     */
    @JvmField val ditGridKey = "SELECTED_SERVICE_GRID_DIT"
    /**
     * Read in onCreate to restore the SFT grid row text and index.
     */
    @JvmField val sftGridKey = "SELECTED_SERVICE_GRID_SFT"
    /**
     * Created lazily in onCreate and keyed by view id.
     */
    private var viewCache: HashMap<Int, View>? = null

    @SuppressLint("RestrictedApi")
    @SuppressWarnings("LongMethod")
    override fun onCreate(savedInstanceState: Bundle?) {
        q.b.a.c.a.e(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_environment_switcher)
        networkInternalData = NetworkInternalData.getInstance(this)

        // Buttons are added in this map's iteration order.
        val baseUrlMap = UrlManager(this).baseUrls

        // May be null, and then no button starts checked.
        val selectedEnvironment = networkInternalData.getValue(selectedEnvironmentKey)

        val radioGroup =
            findViewById<View>(R.id.radio_group_environment) as ViewGroup
        // Each entry adds two children, a RadioButton and then a TextView, so the group's children
        // alternate.
        for ((key, value) in baseUrlMap) {
            val radioButtonEnvironment: RadioButton = RadioButton(this)
            radioButtonEnvironment.text = key
            radioGroup.addView(radioButtonEnvironment)

            val radioButtonServiceGrid: TextView = TextView(this)

            if (key == "DIT" || key == "SFT") {
                // DIT and SFT base URLs carry a selectable service grid after "sgenv"
                val serviceGridToAdd = value.substringAfter("sgenv")
                // For a value "abcsgenvXY", serviceGridToAdd is "XY" and this gives "abcsgenv".
                // Without "sgenv" the suffix is the whole value and this gives "".
                val serviceGridSelected = value.removeSuffix(serviceGridToAdd)
                val serviceGrids: Array<String>
                // Mutable holder handed to the listener. It stays -1 when no grid is saved or the
                // saved suffix is not in the array.
                var selectedServiceGridIndex = Ref.IntRef()
                selectedServiceGridIndex.element = -1
                radioButtonServiceGrid.text = serviceGridSelected

                if (key == "DIT") {
                    serviceGrids = resources.getStringArray(R.array.dit_service_grid)
                    val ditValue = networkInternalData.getValue(ditGridKey)
                    if (ditValue != null) {
                        radioButtonServiceGrid.text = ditValue
                        // Matches only the part after "sgenv" against the array entries.
                        selectedServiceGridIndex.element = serviceGrids.indexOf(ditValue.substringAfter("sgenv"))
                    }
                } else {
                    serviceGrids = resources.getStringArray(R.array.sft_service_grid)
                    val sftValue = networkInternalData.getValue(sftGridKey)
                    if (sftValue != null) {
                        radioButtonServiceGrid.text = sftValue
                        selectedServiceGridIndex.element = serviceGrids.indexOf(sftValue.substringAfter("sgenv"))
                    }
                }

                radioButtonServiceGrid.setOnClickListener(
                    ServiceGridClickListener(this, serviceGrids, selectedServiceGridIndex, key, serviceGridSelected)
                )

                // The arrow sits at the end side and marks the row as a tappable picker.
                radioButtonServiceGrid.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0)
            } else {
                // Other environments show the full URL and get no click listener.
                radioButtonServiceGrid.text = value
            }

            radioGroup.addView(radioButtonServiceGrid)
            // Every base URL is written again each time the screen is created, whichever one is
            // selected.
            networkInternalData.setValue(key, value)

            if (key == selectedEnvironment) {
                radioButtonEnvironment.isChecked = true
            }
        }

        if (viewCache == null) viewCache = hashMapOf()
        // The listener is attached only after the loop, so checking the saved button above does
        // not fire it and close the screen at once. The layout view must be a RadioGroup or this
        // cast throws.
        val radioGroupEnvironmentView = viewCache?.getOrPut(R.id.radio_group_environment) { findViewById<View>(R.id.radio_group_environment)!! } as RadioGroup
        radioGroupEnvironmentView.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                val button: RadioButton = findViewById(group!!.checkedRadioButtonId)!!
                // The button text is the baseUrls key, which is matched against the buttons on the
                // next open.
                networkInternalData.setValue(selectedEnvironmentKey, button.text.toString())
                finish()
            }
        })
    }

    override fun onPause() {
        q.b.a.c.a.g(this)
        super.onPause()
    }

    override fun onResume() {
        q.b.a.c.a.k(this)
        super.onResume()
    }

    override fun onDestroy() {
        q.b.a.c.a.f(this)
        super.onDestroy()
    }

    override fun onPostResume() {
        q.b.a.c.a.i(this)
        super.onPostResume()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        q.b.a.c.a.h(this)
        super.onPostCreate(savedInstanceState)
    }

    override fun onRestart() {
        q.b.a.c.a.j(this)
        super.onRestart()
    }

    override fun onStart() {
        q.b.a.c.a.l(this)
        super.onStart()
    }

    override fun onStop() {
        q.b.a.c.a.m(this)
        super.onStop()
    }

}
