/*
 * Runs the login screen. On start it reads the private "MyPref" preferences and, if an earlier
 * login stored loggedIn as true, opens the home screen at once. Otherwise it offers email and
 * password login through the API's login call, or Google and Facebook login through the social
 * login helpers. Those helpers report back through onActivityResult and then the matching listener
 * method, which forwards the profile to the API's signup call. Each successful path writes the
 * same preference keys, then opens home and finishes this activity; the progress bar is shown when
 * a login starts and hidden on every outcome.
 */
package com.torrofen.cfe.android.Activities

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.creativemorph.sociallogins.Facebook
import com.creativemorph.sociallogins.Google
import com.creativemorph.sociallogins.SocialLoginConstant
import com.torrofen.cfe.android.API_interface
import com.torrofen.cfe.android.R
import com.torrofen.cfe.android.models.UserResponse

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class MainActivity : AppCompatActivity(), Facebook.FacebookResponseListener,
    Google.GoogleResponseListener {

    /**
     * Assigned only inside the matching button's click handler, and a new instance is made on each
     * tap, so onActivityResult passes results to the instance from the latest tap.
     */
    private lateinit var facebook: Facebook
    private lateinit var google: Google
    /**
     * Shared store for session data: read at startup and written by all three login paths under
     * the keys loggedIn, name, picture, id, email and prime.
     */
    lateinit var preferences: SharedPreferences
    /**
     * Made visible by each login button and hidden again in every failure, error and success
     * branch below.
     */
    lateinit var progress:ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        title = "Torrofen"

        preferences = applicationContext.getSharedPreferences("MyPref", Context.MODE_PRIVATE)

        // finish() takes this screen off the back stack, so Back from home does not return to the
        // login form.
        if (preferences.getBoolean("loggedIn", false)){
            startActivity(Intent(this, home::class.java))
            finish()
        }

        findViewById<TextView>(R.id.signup2).setOnClickListener {
            startActivity(Intent(this, Signup::class.java))
        }
        // Opens home without writing loggedIn, so the next launch shows this screen again.
        findViewById<View>(R.id.skipsignin).setOnClickListener {
            startActivity(Intent(this, home::class.java))
            finish()}
        progress = findViewById<ProgressBar>(R.id.loginprogress)

        findViewById<Button>(R.id.Facebook).setOnClickListener {
            facebook = Facebook(this)
            Log.d("calling fb login", "Logging in...")
            progress.visibility=View.VISIBLE
            facebook.login()
        }


        findViewById<Button>(R.id.glogin).setOnClickListener {
            google = Google(this)
            Log.d("calling google login", "Logging in...")
            progress.visibility=View.VISIBLE
            google.login()
        }



        // A new Retrofit client and API proxy are built on every tap; enqueue runs the request off
        // the main thread and delivers the callbacks on the main thread.
        findViewById<Button>(R.id.login).setOnClickListener {
            val email= findViewById<EditText>(R.id.email)
            val password= findViewById<EditText>(R.id.password)
            progress.visibility=View.VISIBLE
            val retrofit= Retrofit.Builder()
                .baseUrl(API_interface.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            val api_interface= retrofit.create(API_interface::class.java)
            // Arguments are the key, the typed email and password, the login method "email", and
            // an empty final field.
            api_interface.login("YOUR_API_KEY", email.text.toString(), password.text.toString(), "email", "")
                .enqueue(object : retrofit2.Callback<UserResponse> {
                    override fun onFailure(call:Call<UserResponse>,t:Throwable) {
                        progress.visibility=View.INVISIBLE
                        println(t.message)
                        println("error occured")
                        Toast.makeText(this@MainActivity, t.message, Toast.LENGTH_SHORT).show()
                    }
                    override fun onResponse(
                        call: Call<UserResponse>,
                        response: Response<UserResponse>
                    ) {
                        // Retrofit leaves body() null for non-2xx responses or an empty body, so
                        // those end in the generic "Login failed" toast.
                        if (response.body() != null) {
                            println("response is not null")
                            // Only a status of exactly "success" logs the user in; any other
                            // status shows the server's message in a dialog and keeps the user on
                            // this screen.
                            if(response.body()!!.status.equals("success")){
                                val editor=preferences.edit()
                            editor.putBoolean("loggedIn", true)
                            editor.putString("name", response.body()!!.name)
                            editor.putString("picture", response.body()!!.picture)
                            editor.putString("id", response.body()!!.userId.toString())
                            // The field is read again when the response arrives, so the stored
                            // email is whatever the field holds at that moment.
                            editor.putString("email", email.getText().toString())
                            // prime is written only when the server sends it, so otherwise any
                            // earlier stored prime value is kept.
                            val prime= response.body()!!.prime
                            if(prime!=null) {
                                editor.putBoolean("prime", prime)
                            }
                                progress.visibility=View.INVISIBLE
                            // apply() updates the in-memory preferences at once and saves to disk
                            // in the background, so home already sees the new values.
                            editor.apply()
                            startActivity(Intent(this@MainActivity, home::class.java))
                            finish()
                        }
                            else{
                                val builder = AlertDialog.Builder(this@MainActivity)
                                builder.setTitle("Error")
                                builder.setMessage(response.body()!!.message)
                                builder.setIcon(android.R.drawable.ic_dialog_alert)
                                // The empty handler means the button only dismisses the dialog.
                                builder.setPositiveButton("Done") { dialogInterface, which -> }
                                val alertDialog: AlertDialog = builder.create()
                                alertDialog.setCancelable(true)
                                alertDialog.show()
                                progress.visibility=View.INVISIBLE
                            }
                        } else {
                            progress.visibility=View.INVISIBLE
                            println("response is null")
                            Log.d("resonse", "null")
                            Toast.makeText(this@MainActivity, "Login failed", Toast.LENGTH_SHORT).show()
                        }
                    }
                })

        }

    }

    /**
     * The Google request code goes to the Google helper; every other request code is passed to the
     * Facebook helper.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode==SocialLoginConstant.GOOGLE_REQUEST_CODE) {
            Log.d("response received",resultCode.toString())
            google.activityResult(requestCode, resultCode, data)
        }
        else {
            facebook.activityResult(requestCode, resultCode, data)
            Log.d("response received fb",resultCode.toString())
        }
    }

    /**
     * getString throws JSONException when displayName, id or email is missing, and that jumps to
     * the catch block. optString returns an empty string when photoUrl, givenName or familyName is
     * missing.
     */
    override fun onGoogleResponseListener(response: JSONObject, error: Boolean) {
        try {
            val name = response.getString("displayName")
            val pic = response.optString("photoUrl")
            val id = response.getString("id")
            val email=response.getString("email")
            val first=response.optString("givenName")
            val last=response.optString("familyName")
            val retrofit= Retrofit.Builder()
                .baseUrl(API_interface.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            val api_interface= retrofit.create(API_interface::class.java)
            // Signs up with provider "google" and the Google id and display name; the other fields
            // are sent empty.
            api_interface.signup("YOUR_API_KEY", email, "", "google", id, name, "", "", "")
                .enqueue(object : retrofit2.Callback<UserResponse> {
                    override fun onFailure(call:Call<UserResponse>,t:Throwable) {
                        progress.visibility=View.GONE
                        println(t.message)
                        println("error occured")
                        Toast.makeText(this@MainActivity, t.message, Toast.LENGTH_SHORT).show()
                    }
                    override fun onResponse(
                        call: Call<UserResponse>,
                        apiResponse: Response<UserResponse>
                    ) {
                        // Unlike the email login, the status field is not checked here: any
                        // non-null body stores the session and opens home.
                        if (apiResponse.body() != null) {
                           println("response is not null")
                            val editor=preferences.edit()
                            editor.putBoolean("loggedIn", true)
                            editor.putString("name", apiResponse.body()!!.name)
                            editor.putString("picture", apiResponse.body()!!.picture)
                            editor.putString("id", apiResponse.body()!!.userId.toString())
                            editor.putString("email",email)
                            val prime= apiResponse.body()!!.prime
                            if(prime!=null){
                                editor.putBoolean("prime", prime)
                            }
                            progress.visibility=View.INVISIBLE
                            editor.apply()
                            startActivity(Intent(this@MainActivity, home::class.java))
                            finish()
                        } else {
                            progress.visibility=View.GONE
                            println("response is null")
                            Log.d("resonse", "null")
                            Toast.makeText(this@MainActivity, "Login failed", Toast.LENGTH_SHORT).show()
                        }
                    }
                })

        } catch (e: JSONException) {
            e.printStackTrace()
            // Reached when a required profile key is missing, before any network request is made.
            progress.visibility=View.GONE
            Toast.makeText(this, "Login failed", Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * All five Facebook keys are required, and getString throws if one is missing. The display
     * name joins first and last name with a space, so "Ana" and "Lee" give "Ana Lee".
     */
    override fun onFacebookResponseListener(response: JSONObject, error: Boolean) {
        try {
            val name = response.getString("first_name")+" "+response.getString("last_name")
            val first= response.getString("first_name")
            val last=response.getString("last_name")
            val id = response.getString("id")
            val email=response.getString("email")
            Log.d("id received fb",id.toString())
            val retrofit= Retrofit.Builder()
                .baseUrl(API_interface.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            val api_interface= retrofit.create(API_interface::class.java)
            // Same signup call as the Google path, with provider "fb"; its success handling also
            // ignores the status field.
            api_interface.signup("YOUR_API_KEY", email, "", "fb", id, name, "", "", "")
                .enqueue(object : retrofit2.Callback<UserResponse> {
                    override fun onFailure(call:Call<UserResponse>,t:Throwable) {
                        progress.visibility=View.GONE
                        println(t.message)
                        println("error occured")
                        Toast.makeText(this@MainActivity, t.message, Toast.LENGTH_SHORT).show()
                    }
                    override fun onResponse(
                        call: Call<UserResponse>,
                        apiResponse: Response<UserResponse>
                    ) {
                        if (apiResponse.body() != null) {
                            println("response is not null")
                            val editor=preferences.edit()
                            editor.putBoolean("loggedIn", true)
                            editor.putString("name", apiResponse.body()!!.name)
                            editor.putString("picture", apiResponse.body()!!.picture)
                            editor.putString("id", apiResponse.body()!!.userId.toString())
                            editor.putString("email",email)
                            val prime= apiResponse.body()!!.prime
                            if(prime!=null) {
                                editor.putBoolean("prime", prime)
                            }
                            progress.visibility=View.INVISIBLE
                            editor.apply()
                            startActivity(Intent(this@MainActivity, home::class.java))
                            finish()
                        } else {
                            progress.visibility=View.GONE
                            println("response is null")
                            Log.d("resonse", "null")
                            Toast.makeText(this@MainActivity, "Login failed", Toast.LENGTH_SHORT).show()
                        }
                    }
                })

        } catch (e: JSONException) {
            e.printStackTrace()
            progress.visibility=View.GONE
            Toast.makeText(this, "Login failed", Toast.LENGTH_SHORT).show()
        }
    }
}
