/*
 * Hosts a bottom bar that swaps one container between a home fragment, a search fragment and a
 * tabs fragment, and a SearchView whose clicks and submitted queries bring up a separate results
 * fragment. Every tab switch and search display is a replace transaction pushed onto the back
 * stack, so Back steps through earlier screens. The fourth bar item shows a notice, and on first
 * selection it also opens MidiPlayerActivity. onPostResume puts the home fragment in the container
 * whenever it is empty.
 */
package com.torrofen.cfe.android.Activities

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.SearchView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.torrofen.cfe.android.Mytabs
import com.torrofen.cfe.android.R
import com.torrofen.cfe.android.adapters.SearchAdapter
import com.torrofen.cfe.android.fragments.Home1
import com.torrofen.cfe.android.fragments.defaultsearch
import com.torrofen.cfe.android.models.songinfo
import com.torrofen.cfe.android.settings
import me.ibrahimsn.lib.OnItemReselectedListener
import me.ibrahimsn.lib.OnItemSelectedListener
import me.ibrahimsn.lib.SmoothBottomBar

class home : AppCompatActivity() {
    var resultslist: ArrayList<songinfo>? = null
    var homeFragment: Fragment? = null
    var adapter: SearchAdapter? = null
    var submitbutton: Int = 0
    private lateinit var tabsFragment: Mytabs
    private lateinit var searchFragment: defaultsearch
    private lateinit var resultsFragment: defaultsearch
    /**
     * Name of the item last chosen from the bar: "home", "search", "tab" or "profile".
     */
    var selected: String = "home"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)

        // Each fragment is created once and reused on every switch, so a tab keeps the same
        // instance. searchFragment and resultsFragment are separate defaultsearch instances, so the
        // search tab and the query results keep separate state.
        homeFragment = Home1()
        tabsFragment = Mytabs()
        searchFragment = defaultsearch()
        resultsFragment = defaultsearch()
        val bottomBar: SmoothBottomBar = findViewById(R.id.homebottom)
        // pos is the bar item's index. Indexes 0 to 3 are handled, and any other index does
        // nothing.
        bottomBar.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelect(pos: Int) {
                when (pos) {
                    0 -> {
                        // First selection pushes a back stack entry named after the tab, while
                        // reselection below pushes unnamed ones. Selecting home, then search, then
                        // home again leaves three entries, and Back unwinds them one at a time.
                        supportFragmentManager.beginTransaction().replace(R.id.tabpressed, homeFragment!!)
                            .addToBackStack("home").commit()
                        selected = "home"
                    }
                    1 -> {
                        supportFragmentManager.beginTransaction().replace(R.id.tabpressed, searchFragment)
                            .addToBackStack("search").commit()
                        selected = "search"
                    }
                    2 -> {
                        supportFragmentManager.beginTransaction().replace(R.id.tabpressed, tabsFragment)
                            .addToBackStack("tab").commit()
                        selected = "tab"
                    }
                    3 -> {
                        Toast.makeText(
                            this@home,
                            "This feature is under development. Please check back again in few days.",
                            Toast.LENGTH_SHORT

                        ).show()
                        intent = Intent(this@home, MidiPlayerActivity::class.java)
                        startActivity(intent)
                        // The container keeps its current fragment here. Only selected changes,
                        // along with the new activity opening on top.
                        selected = "profile"
                    }
                }
            }
        })
        // Reselecting a tab replaces the container with the same fragment instance again and adds
        // one more back stack entry per tap. Reselecting item 3 shows only the notice and opens
        // nothing.
        bottomBar.setOnItemReselectedListener(object : OnItemReselectedListener {
            override fun onItemReselect(pos: Int) {
                when (pos) {
                    0 -> {
                        supportFragmentManager.beginTransaction().replace(R.id.tabpressed, homeFragment!!)
                            .addToBackStack(null).commit()
                        selected = "home"
                    }
                    1 -> {
                        supportFragmentManager.beginTransaction().replace(R.id.tabpressed, searchFragment)
                            .addToBackStack(null).commit()
                        selected = "search"
                    }
                    2 -> {
                        supportFragmentManager.beginTransaction().replace(R.id.tabpressed, tabsFragment)
                            .addToBackStack(null).commit()
                        selected = "tab"
                    }
                    3 -> {
                        Toast.makeText(
                            this@home,
                            "This feature is under development. Please check back again in few days.",
                            Toast.LENGTH_SHORT

                        ).show()

                    }
                }
            }
        })

        // The gear button opens the settings activity on top of this one.
        findViewById<ImageButton>(R.id.homesetting).setOnClickListener(View.OnClickListener {
            startActivity(Intent(this, settings::class.java))
        })
        // A click expands the field and swaps in resultsFragment, pushing an entry, so Back
        // returns to the tab shown before.
        findViewById<SearchView>(R.id.search).setOnClickListener(View.OnClickListener {
            findViewById<SearchView>(R.id.search).isIconified = false

            supportFragmentManager.beginTransaction().replace(R.id.tabpressed, resultsFragment)
                .addToBackStack(null).commit()
        })
        findViewById<SearchView>(R.id.search).setOnCloseListener(object :
            SearchView.OnCloseListener {
            override fun onClose(): Boolean {

                // Returning false lets SearchView do its default close handling, clearing and
                // collapsing the field.
                return false
            }

        })
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        findViewById<SearchView>(R.id.search).setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            // The query goes to resultsFragment three ways: it is stored in querry, submitpressed
            // is set to 1, and loadresults is called directly with the text.
            override fun onQueryTextSubmit(querry: String?): Boolean {
                // commit() only schedules the transaction, so these calls reach resultsFragment
                // before the replace has run.
                resultsFragment.querry = querry!!
                supportFragmentManager.beginTransaction().replace(R.id.tabpressed, resultsFragment)
                    .addToBackStack(null).commit()
                resultsFragment.submitpressed = 1
                resultsFragment.loadresults(querry)


                // Returning false tells SearchView the submit was not consumed, so it also runs
                // its default submit action.
                return false
            }

            // Nothing reacts while typing. Results load only on submit.
            override fun onQueryTextChange(newText: String?): Boolean {
                return false
            }

        })
    }

    /**
     * The listener attached here does the same as the one set in onCreate and replaces it.
     */
    override fun onRestart() {
        super.onRestart()
        // After a restart, a click still expands the field and shows resultsFragment.
        findViewById<SearchView>(R.id.search).setOnClickListener(View.OnClickListener {
            findViewById<SearchView>(R.id.search).isIconified = false
            supportFragmentManager.beginTransaction().replace(R.id.tabpressed, resultsFragment)
                .addToBackStack(null).commit()
        })
    }

    override fun onPostResume() {
        super.onPostResume()
        // Home is shown only while no tab is, so a resume keeps the tab that was showing. It is
        // the first screen, not a back stack entry, so Back from it leaves the app.
        if (supportFragmentManager.findFragmentById(R.id.tabpressed) == null)
            // This commit adds no back stack entry, so home is the bottom of the stack.
            supportFragmentManager.beginTransaction().replace(R.id.tabpressed, homeFragment!!).commit()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * AppCompatActivity first pops the newest fragment back stack entry. The activity finishes
     * only when none are left.
     */
    override fun onBackPressed() {
        super.onBackPressed()
    }
}
