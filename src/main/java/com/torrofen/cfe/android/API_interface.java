/*
 * Declares the content server's calls for Retrofit, which builds an implementation of this
 * interface in each screen that needs one. Each method names a path that is resolved against
 * BASE_URL. The POST calls send their arguments as form fields and the GET calls send them as
 * query parameters. Each returns an unsent Call, which callers run either with enqueue, whose
 * answer arrives on the main thread, or with execute, which blocks.
 */
package com.torrofen.cfe.android;

import com.torrofen.cfe.android.models.Artistinfo;
import com.torrofen.cfe.android.models.Artistsonglist;
import com.torrofen.cfe.android.models.CollectionList;
import com.torrofen.cfe.android.models.HomeSections;
import com.torrofen.cfe.android.models.Recommendsong;
import com.torrofen.cfe.android.models.SongChord;
import com.torrofen.cfe.android.models.UserResponse;
import com.torrofen.cfe.android.models.searchsonginfo;
import com.torrofen.cfe.android.models.songinfo;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The content server's calls. BASE_URL is the one setting that says where the server is: the
 * content server stand-in in stubs/ listens on this machine at its port.
 */
public interface API_interface {
    /**
     * Retrofit's builder rejects a base URL that does not end in a slash, and the relative paths
     * below resolve beneath it.
     */
    String BASE_URL = "http://localhost:18086/";

    @FormUrlEncoded
    @POST("login")
    Call<UserResponse> login(@Field("key") String key, @Field("email") String email,
                             @Field("password") String password, @Field("type") String type,
                             @Field("id") String id);

    /**
     * Signup passes type "email", an empty id and an empty first name, last name and picture, so
     * only the key, email, password and name carry data.
     */
    @FormUrlEncoded
    @POST("signup")
    Call<UserResponse> signup(@Field("key") String key, @Field("email") String email,
                              @Field("password") String password, @Field("type") String type,
                              @Field("id") String id, @Field("name") String name,
                              @Field("first_name") String firstName, @Field("last_name") String lastName,
                              @Field("picture") String picture);

    @FormUrlEncoded
    @POST("feedback")
    Call<UserResponse> feedback(@Field("id") String userId, @Field("message") String message);

    @GET("home")
    Call<HomeSections> buildHome();

    @GET("playlist")
    Call<ArrayList<songinfo>> getplaylist(@Query("name") String name);

    @GET("search")
    Call<ArrayList<searchsonginfo>> getsearch(@Query("q") String query);

    @GET("artists")
    Call<ArrayList<Artistinfo>> getartist();

    @GET("artistsongs")
    Call<ArrayList<Artistsonglist>> getartistlist(@Query("id") String id);

    /**
     * Unlike the other GETs, this one answers a single object rather than a list.
     */
    @GET("collection")
    Call<CollectionList> getCollectionList(@Query("id") String id);

    @GET("songs")
    Call<ArrayList<songinfo>> songapi();

    /**
     * The answer's chords field is itself a JSON string, which ChordsPage parses a second time
     * into chord entries.
     */
    @GET("song")
    Call<SongChord> getsong(@Query("videoid") String videoId);

    @GET("recommend")
    Call<ArrayList<Recommendsong>> recommend(@Query("videoid") String videoId);
}
