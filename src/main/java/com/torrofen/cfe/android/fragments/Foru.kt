/*
 * Hosts a tab area whose buttons swap child fragments into the forutab container: trendforu shows
 * forutrending and Top100 shows forutop. It uses childFragmentManager, so the swapped fragments
 * live inside this fragment's own view and not in the activity's.
 */
package com.torrofen.cfe.android.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import com.torrofen.cfe.android.R

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 */
class Foru : Fragment() {
    private var param1: String? = null
    private var param2: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arguments is null when the fragment was created without a Bundle, and in that case both
        // params stay null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view= inflater.inflate(R.layout.fragment_foru, container, false)
        view.findViewById<Button>(R.id.trendforu).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                var frag: Fragment = forutrending()
                // replace removes whatever fragment is in forutab first, and addToBackStack lets
                // Back restore it. Each click builds a new instance, so repeated clicks add one
                // back stack entry each.
                childFragmentManager.beginTransaction().replace(R.id.forutab,frag).addToBackStack(null).commit()
            }

        })
        view.findViewById<Button>(R.id.Top100).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                var frag  :Fragment = forutop()
                childFragmentManager.beginTransaction().replace(R.id.forutab,frag).addToBackStack(null).commit()
            }

        })
        return view
    }

}
