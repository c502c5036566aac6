package com.mitetix.nstation.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.DorvaLia.R

import unnamed.NStationFragment

class NStationActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_n_station)
        val tvTitle = requireViewById<TextView>(R.id.tv_title)
        tvTitle.setText(R.string.nstation_title)
        requireViewById<View>(R.id.iv_back).setOnClickListener { finish() }

        // A new fragment is added to cl_fragment only on first creation; when the activity is
        // recreated, the fragment manager restores the earlier one.
        if (savedInstanceState == null) {
            val fragment = NStationFragment()
            val fragmentTransaction = supportFragmentManager.beginTransaction()

            fragmentTransaction.add(R.id.cl_fragment, fragment)
            fragmentTransaction.commit()
        }
    }
}
