/*
 * Shows a current streak and a best streak, passed in as strings through the fragment arguments.
 * Both values get a unit label chosen by a streak code. onCreateView first copies the arguments
 * into fields with getIntentData, and then setData writes them to the bound text views.
 */
package com.braravan.views.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.braravan.R
import com.braravan.databinding.FragmentStreakBinding

class StreakFragment : Fragment() {
    private lateinit var binding: FragmentStreakBinding

    // For Streak
    private lateinit var currentStreak: String
    private lateinit var bestStreak: String
    private lateinit var streakCode: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        //Initializing the binding class
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_streak, container, false)
        binding.lifecycleOwner = this
        // getIntentData must run before setData. The lateinit fields are assigned only inside
        // arguments?.let, so the fragment needs arguments carrying these keys before setData reads
        // them.
        getIntentData()
        setData()
        return binding.root
    }

    private fun setData() {
        binding.txtCurrentStreak.setText(currentStreak)
        binding.txtBestStreak.setText(bestStreak)
        // A code of "10" labels both values as days, and "11" labels them as weeks. Any other code
        // clears both labels, so for example code "11" with current "3" reads as 3 weeks.
        if (streakCode == "10") {
            binding.txtCurrentStreakLabel.setText("days")
            binding.txtBestStreakLabel.setText("days")
        } else if (streakCode == "11") {
            binding.txtCurrentStreakLabel.setText("weeks")
            binding.txtBestStreakLabel.setText("weeks")
        } else {
            binding.txtCurrentStreakLabel.setText("")
            binding.txtBestStreakLabel.setText("")
        }

    }

    /*
    * get intent data
    */
    private fun getIntentData() {
        arguments?.let {
            currentStreak = it.getString("current_streak", null)
            bestStreak = it.getString("best_streak", null)
            streakCode = it.getString("streak_code", null)
        }
    }

}
