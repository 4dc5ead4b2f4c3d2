/*
 * A press reads the three fields and sends one signup call with the fixed key and type "email". On
 * success, the answer's name, picture, id and prime flag go to MyPref together with the typed
 * email and loggedIn set to true, and Intro2 then replaces this screen. Any other status shows the
 * server's message in a dialog, while a failure of the request itself shows as a toast.
 */
package com.torrofen.cfe.android.Activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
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
 * Registers a new user with name, email and password, keeps them signed in like MainActivity does,
 * and opens the first-run screens.
 */
class Signup : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_signup)

        findViewById<Button>(R.id.signupbutton).setOnClickListener {
            val name = findViewById<EditText>(R.id.signupname).text.toString()
            val email = findViewById<EditText>(R.id.signupemail).text.toString()
            val password = findViewById<EditText>(R.id.signuppassword).text.toString()
            val api_interface = Retrofit.Builder()
                .baseUrl(API_interface.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(API_interface::class.java)
            // The arguments follow the order of API_interface.signup: key, email, password, type,
            // id, name, first name, last name, picture.
            api_interface.signup("YOUR_API_KEY", email, password, "email", "", name, "", "", "")
                .enqueue(object : Callback<UserResponse> {
                    override fun onFailure(call: Call<UserResponse>, t: Throwable) {
                        Toast.makeText(this@Signup, t.message, Toast.LENGTH_SHORT).show()
                    }

                    override fun onResponse(call: Call<UserResponse>, response: Response<UserResponse>) {
                        // With no body, as for a non-2xx status, the handler stops here and the
                        // user sees no message.
                        val user = response.body() ?: return
                        // status may be null, in which case equals gives false and the error
                        // branch runs.
                        if (user.status.equals("success")) {
                            val editor = getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit()
                            editor.putBoolean("loggedIn", true)
                            editor.putString("name", user.name)
                            editor.putString("picture", user.picture)
                            editor.putString("id", user.userId.toString())
                            // The email comes from the form, not from the answer.
                            editor.putString("email", email)
                            // prime is written only when the server sends it; otherwise any value
                            // already in MyPref is kept.
                            user.prime?.let { editor.putBoolean("prime", it) }
                            editor.apply()
                            startActivity(Intent(this@Signup, Intro2::class.java))
                            // Finishing this screen stops back from returning to the form after
                            // registration.
                            finish()
                        } else {
                            AlertDialog.Builder(this@Signup)
                                .setTitle("Error")
                                .setMessage(user.message)
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .setPositiveButton("Done") { _, _ -> }
                                .show()
                        }
                    }
                })
        }
    }
}
