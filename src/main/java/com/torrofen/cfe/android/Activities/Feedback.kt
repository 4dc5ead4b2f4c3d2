/*
 * Each press reads the user id from MyPref and the typed text, builds a Retrofit client and sends
 * one feedback call. The asynchronous answer is written into the answer view: the server's message
 * when a response comes back, or the exception text when the call fails.
 */
package com.torrofen.cfe.android.Activities

import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.torrofen.cfe.android.API_interface
import com.torrofen.cfe.android.R
import com.torrofen.cfe.android.models.UserResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Sends the user's message, with the user id from MyPref, and shows the server's answer.
 */
class Feedback : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)
        val answer = findViewById<TextView>(R.id.feedbackanswer)

        findViewById<Button>(R.id.feedbacksend).setOnClickListener {
            // The id is read on each press, so the one stored by the latest sign-in is used; if
            // none is stored, an empty id is sent.
            val id = getSharedPreferences("MyPref", Context.MODE_PRIVATE).getString("id", "")
            val message = findViewById<EditText>(R.id.feedbackmessage).text.toString()
            Retrofit.Builder()
                .baseUrl(API_interface.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(API_interface::class.java)
                .feedback(id, message)
                .enqueue(object : Callback<UserResponse> {
                    override fun onResponse(call: Call<UserResponse>, response: Response<UserResponse>) {
                        // body() is null for a non-2xx status, so the answer view is then cleared.
                        answer.text = response.body()?.message
                    }

                    override fun onFailure(call: Call<UserResponse>, t: Throwable) {
                        answer.text = t.message
                    }
                })
        }
    }
}
