/*
 * Hosts a row of six tab buttons and swaps a child fragment into the R.id.mytab container whenever
 * one is tapped. onCreateView inflates the layout, loads forutop as the starting child, paints the
 * Top100 button as selected, then wires six click listeners. Each listener follows the same order:
 * replace the child fragment through childFragmentManager, push that transaction onto the back
 * stack, then, if the tapped tab differs from the one recorded in clicked, update clicked and
 * recolor all six buttons. The clicked field is the only state the listeners share, and it lets a
 * repeat tap on the highlighted tab skip the recoloring.
 */
package com.torrofen.cfe.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.torrofen.cfe.android.fragments.Collections
import com.torrofen.cfe.android.fragments.Playlist
import com.torrofen.cfe.android.fragments.forutop
import com.torrofen.cfe.android.fragments.forutrending

/**
 * Because this is a Fragment, the framework calls onCreate before onCreateView; the listeners
 * created in onCreateView capture the inflated view and read and write clicked on this same
 * instance.
 */
class Mytabs : Fragment() {
    /**
     * Filled from the argument bundle key "param1" in onCreate; stays null when no bundle was
     * supplied or the key is absent.
     */
    private var param1: String? = null
    /**
     * Filled from the key "param2" in the same way, with the same null default.
     */
    private var param2: String? = null
    /**
     * Tag of the highlighted tab, one of "top100", "artist", "playlist", "collection", "chords" or
     * "trend". It starts empty but is set to "top100" in onCreateView before any listener can
     * fire, so the first tap on any other tab sees a mismatch and recolors.
     */
    var clicked: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arguments is null when the fragment was created without a bundle; let is then skipped
        // and both fields keep null. getString also yields null for a missing key.
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    /**
     * Builds the tab bar once per view creation: inflate, show the default child, apply the
     * default highlight, then attach one listener per button. All seven colour blocks use the same
     * pattern of colorAccent tint with white text for the selected tab and white tint with
     * titleTextColor text for the rest, so adding a tab means adding a button pair to every block.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        var view = inflater.inflate(R.layout.fragment_mytabs, container, false)
        // forutop is the starting child, matching clicked = "top100" and the Top100 highlight
        // applied below.
        var fragment =  forutop()
        // childFragmentManager scopes the swap to this fragment's own children; commit() is
        // asynchronous, so the R.id.mytab container inside the inflated layout is looked up after
        // this method returns the view.
        val transaction = childFragmentManager.beginTransaction()
        // replace removes whatever child currently sits in R.id.mytab and adds the new one;
        // addToBackStack(null) records the transaction without a name, so pressing Back reverses
        // it and restores the previous child.
        transaction.replace(R.id.mytab,fragment).addToBackStack(null).commit()
        // Set before any listener exists so the guards below compare against a real tab tag rather
        // than the empty start value.
        clicked = "top100"
        // Default highlight: only Top100 gets colorAccent and white text, the other five buttons
        // get white with titleTextColor.
        view.findViewById<Button>(R.id.collection).backgroundTintList =  ContextCompat.getColorStateList(context!!, R.color.white)
        view.findViewById<Button>(R.id.collection).setTextColor(resources.getColor(R.color.titleTextColor))
        view.findViewById<Button>(R.id.Top100).backgroundTintList =  ContextCompat.getColorStateList(context!!, R.color.colorAccent)
        view.findViewById<Button>(R.id.Top100).setTextColor(resources.getColor(R.color.white))
        view.findViewById<Button>(R.id.playlist).backgroundTintList =  ContextCompat.getColorStateList(context!!, R.color.white)
        view.findViewById<Button>(R.id.playlist).setTextColor(resources.getColor(R.color.titleTextColor))
        view.findViewById<Button>(R.id.trendforu).backgroundTintList =  ContextCompat.getColorStateList(context!!, R.color.white)
        view.findViewById<Button>(R.id.trendforu).setTextColor(resources.getColor(R.color.titleTextColor))
        view.findViewById<Button>(R.id.artist).backgroundTintList =  ContextCompat.getColorStateList(context!!, R.color.white)
        view.findViewById<Button>(R.id.artist).setTextColor(resources.getColor(R.color.titleTextColor))
        view.findViewById<Button>(R.id.chords).backgroundTintList =  ContextCompat.getColorStateList(context!!, R.color.white)
        view.findViewById<Button>(R.id.chords).setTextColor(resources.getColor(R.color.titleTextColor))
        // println goes to System.out, which Android routes to Logcat; it runs once per view
        // creation, not per click.
        println("clicked")
        // The replace runs on every tap, even when artist is already selected, so a repeat tap
        // still builds a fresh tabartist and adds another back-stack entry; only the recoloring is
        // guarded by clicked.
        view.findViewById<Button>(R.id.artist).setOnClickListener {
            var fragment =  tabartist()
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(R.id.mytab,fragment).addToBackStack(null).commit()
            // Example: with clicked == "top100", tapping artist fails the equality, sets clicked
            // to "artist" and moves the accent from Top100 to artist; a second artist tap finds
            // "artist" and leaves the colours as they are.
            if (clicked != "artist")
            {
                clicked = "artist"
                view.findViewById<Button>(R.id.collection).backgroundTintList =  ContextCompat.getColorStateList(context!!, R.color.white)
                view.findViewById<Button>(R.id.collection).setTextColor(resources.getColor(R.color.titleTextColor))
                view.findViewById<Button>(R.id.Top100).backgroundTintList =  ContextCompat.getColorStateList(context!!, R.color.white)
                view.findViewById<Button>(R.id.Top100).setTextColor(resources.getColor(R.color.titleTextColor))
                view.findViewById<Button>(R.id.playlist).backgroundTintList =  ContextCompat.getColorStateList(context!!, R.color.white)
                view.findViewById<Button>(R.id.playlist).setTextColor(resources.getColor(R.color.titleTextColor))
                view.findViewById<Button>(R.id.trendforu).backgroundTintList =  ContextCompat.getColorStateList(context!!, R.color.white)
                view.findViewById<Button>(R.id.trendforu).setTextColor(resources.getColor(R.color.titleTextColor))
                // Only the artist pair gets colorAccent and white text in this block.
                view.findViewById<Button>(R.id.artist).backgroundTintList =  ContextCompat.getColorStateList(context!!, R.color.colorAccent)
                view.findViewById<Button>(R.id.artist).setTextColor(resources.getColor(R.color.white))
                view.findViewById<Button>(R.id.chords).backgroundTintList =  ContextCompat.getColorStateList(context!!, R.color.white)
                view.findViewById<Button>(R.id.chords).setTextColor(resources.getColor(R.color.titleTextColor))
            }
        }


        // Same structure as the artist listener, swapping in Playlist and using the tag
        // "playlist".
        view.findViewById<Button>(R.id.playlist).setOnClickListener {
            var fragment = Playlist()
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(R.id.mytab,fragment).addToBackStack(null).commit()
            // A first tap from any other tab changes clicked and recolors; a repeat tap only
            // replaces the child.
            if (clicked != "playlist")
            {
                clicked = "playlist"
                view.findViewById<Button>(R.id.collection).backgroundTintList =  ContextCompat.getColorStateList(context!!, R.color.white)
                view.findViewById<Button>(R.id.collection).setTextColor(resources.getColor(R.color.titleTextColor))
                view.findViewById<Button>(R.id.Top100).backgroundTintList =  ContextCompat.getColorStateList(context!!, R.color.white)
                view.findViewById<Button>(R.id.Top100).setTextColor(resources.getColor(R.color.titleTextColor))
                // Only the playlist pair gets the accent here.
                view.findViewById<Button>(R.id.playlist).backgroundTintList =  ContextCompat.getColorStateList(context!!, R.color.colorAccent)
                view.findViewById<Button>(R.id.playlist).setTextColor(resources.getColor(R.color.white))
                view.findViewById<Button>(R.id.trendforu).backgroundTintList =  ContextCompat.getColorStateList(context!!, R.color.white)
                view.findViewById<Button>(R.id.trendforu).setTextColor(resources.getColor(R.color.titleTextColor))
                view.findViewById<Button>(R.id.artist).backgroundTintList =  ContextCompat.getColorStateList(context!!, R.color.white)
                view.findViewById<Button>(R.id.artist).setTextColor(resources.getColor(R.color.titleTextColor))
                view.findViewById<Button>(R.id.chords).backgroundTintList =  ContextCompat.getColorStateList(context!!, R.color.white)
                view.findViewById<Button>(R.id.chords).setTextColor(resources.getColor(R.color.titleTextColor))
            }
        }
        // Same structure again, swapping in Collections under the tag "collection".
        view.findViewById<Button>(R.id.collection).setOnClickListener {
            var fragment = Collections()
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(R.id.mytab,fragment).addToBackStack(null).commit()
            if (clicked != "collection")
            {
                clicked = "collection"
                // Collection is the first pair in every block, and here it is the one that gets
                // colorAccent and white text.
                view.findViewById<Button>(R.id.collection).backgroundTintList =  ContextCompat.getColorStateList(context!!, R.color.colorAccent)
                view.findViewById<Button>(R.id.collection).setTextColor(resources.getColor(R.color.white))
                view.findViewById<Button>(R.id.Top100).backgroundTintList =  ContextCompat.getColorStateList(context!!, R.color.white)
                view.findViewById<Button>(R.id.Top100).setTextColor(resources.getColor(R.color.titleTextColor))
                view.findViewById<Button>(R.id.playlist).backgroundTintList =  ContextCompat.getColorStateList(context!!, R.color.white)
                view.findViewById<Button>(R.id.playlist).setTextColor(resources.getColor(R.color.titleTextColor))
                view.findViewById<Button>(R.id.trendforu).backgroundTintList =  ContextCompat.getColorStateList(context!!, R.color.white)
                view.findViewById<Button>(R.id.trendforu).setTextColor(resources.getColor(R.color.titleTextColor))
                view.findViewById<Button>(R.id.artist).backgroundTintList =  ContextCompat.getColorStateList(context!!, R.color.white)
                view.findViewById<Button>(R.id.artist).setTextColor(resources.getColor(R.color.titleTextColor))
                view.findViewById<Button>(R.id.chords).backgroundTintList =  ContextCompat.getColorStateList(context!!, R.color.white)
                view.findViewById<Button>(R.id.chords).setTextColor(resources.getColor(R.color.titleTextColor))
            }
        }
        // Same structure, swapping in tabchord under the tag "chords".
        view.findViewById<Button>(R.id.chords).setOnClickListener {
            var fragment = tabchord()
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(R.id.mytab,fragment).addToBackStack(null).commit()
            if (clicked != "chords")
            {
                clicked = "chords"
                view.findViewById<Button>(R.id.collection).backgroundTintList =  ContextCompat.getColorStateList(context!!, R.color.white)
                view.findViewById<Button>(R.id.collection).setTextColor(resources.getColor(R.color.titleTextColor))
                view.findViewById<Button>(R.id.Top100).backgroundTintList =  ContextCompat.getColorStateList(context!!, R.color.white)
                view.findViewById<Button>(R.id.Top100).setTextColor(resources.getColor(R.color.titleTextColor))
                view.findViewById<Button>(R.id.playlist).backgroundTintList =  ContextCompat.getColorStateList(context!!, R.color.white)
                view.findViewById<Button>(R.id.playlist).setTextColor(resources.getColor(R.color.titleTextColor))
                view.findViewById<Button>(R.id.trendforu).backgroundTintList =  ContextCompat.getColorStateList(context!!, R.color.white)
                view.findViewById<Button>(R.id.trendforu).setTextColor(resources.getColor(R.color.titleTextColor))
                view.findViewById<Button>(R.id.artist).backgroundTintList =  ContextCompat.getColorStateList(context!!, R.color.white)
                view.findViewById<Button>(R.id.artist).setTextColor(resources.getColor(R.color.titleTextColor))
                // Only the chords pair gets the accent in this block.
                view.findViewById<Button>(R.id.chords).backgroundTintList =  ContextCompat.getColorStateList(context!!, R.color.colorAccent)
                view.findViewById<Button>(R.id.chords).setTextColor(resources.getColor(R.color.white))
            }
        }
        // Same structure, swapping in a new forutop, the same child type shown at creation.
        view.findViewById<Button>(R.id.Top100).setOnClickListener {
            var fragment = forutop()
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(R.id.mytab,fragment).addToBackStack(null).commit()
            // Since clicked is "top100" right after creation, tapping Top100 before any other tab
            // replaces the child with a new forutop but leaves the colours untouched, because they
            // already show Top100 as selected.
            if (clicked != "top100")
            {
                clicked = "top100"
                view.findViewById<Button>(R.id.collection).backgroundTintList =  ContextCompat.getColorStateList(context!!, R.color.white)
                view.findViewById<Button>(R.id.collection).setTextColor(resources.getColor(R.color.titleTextColor))
                view.findViewById<Button>(R.id.Top100).backgroundTintList =  ContextCompat.getColorStateList(context!!, R.color.colorAccent)
                view.findViewById<Button>(R.id.Top100).setTextColor(resources.getColor(R.color.white))
                view.findViewById<Button>(R.id.playlist).backgroundTintList =  ContextCompat.getColorStateList(context!!, R.color.white)
                view.findViewById<Button>(R.id.playlist).setTextColor(resources.getColor(R.color.titleTextColor))
                view.findViewById<Button>(R.id.trendforu).backgroundTintList =  ContextCompat.getColorStateList(context!!, R.color.white)
                view.findViewById<Button>(R.id.trendforu).setTextColor(resources.getColor(R.color.titleTextColor))
                view.findViewById<Button>(R.id.artist).backgroundTintList =  ContextCompat.getColorStateList(context!!, R.color.white)
                view.findViewById<Button>(R.id.artist).setTextColor(resources.getColor(R.color.titleTextColor))
                view.findViewById<Button>(R.id.chords).backgroundTintList =  ContextCompat.getColorStateList(context!!, R.color.white)
                view.findViewById<Button>(R.id.chords).setTextColor(resources.getColor(R.color.titleTextColor))
            }
        }
          // Same structure, swapping in forutrending; the tag stored is "trend", not the button id
          // trendforu, so any comparison against clicked must use "trend".
          view.findViewById<Button>(R.id.trendforu).setOnClickListener {
              var fragment = forutrending()
              val transaction = childFragmentManager.beginTransaction()
              transaction.replace(R.id.mytab,fragment).addToBackStack(null).commit()
              if (clicked != "trend")
              {
                  clicked = "trend"
                  view.findViewById<Button>(R.id.collection).backgroundTintList =  ContextCompat.getColorStateList(context!!, R.color.white)
                  view.findViewById<Button>(R.id.collection).setTextColor(resources.getColor(R.color.titleTextColor))
                  view.findViewById<Button>(R.id.Top100).backgroundTintList =  ContextCompat.getColorStateList(context!!, R.color.white)
                  view.findViewById<Button>(R.id.Top100).setTextColor(resources.getColor(R.color.titleTextColor))
                  view.findViewById<Button>(R.id.playlist).backgroundTintList =  ContextCompat.getColorStateList(context!!, R.color.white)
                  view.findViewById<Button>(R.id.playlist).setTextColor(resources.getColor(R.color.titleTextColor))
                  // Only the trendforu pair gets colorAccent and white text here.
                  view.findViewById<Button>(R.id.trendforu).backgroundTintList =  ContextCompat.getColorStateList(context!!, R.color.colorAccent)
                  view.findViewById<Button>(R.id.trendforu).setTextColor(resources.getColor(R.color.white))
                  view.findViewById<Button>(R.id.artist).backgroundTintList =  ContextCompat.getColorStateList(context!!, R.color.white)
                  view.findViewById<Button>(R.id.artist).setTextColor(resources.getColor(R.color.titleTextColor))
                  view.findViewById<Button>(R.id.chords).backgroundTintList =  ContextCompat.getColorStateList(context!!, R.color.white)
                  view.findViewById<Button>(R.id.chords).setTextColor(resources.getColor(R.color.titleTextColor))
              }
        }
        // The returned view is the one every listener captured; the listeners look the buttons up
        // with findViewById on each tap rather than holding references.
        return (view)
    }


}
