/*
 * Saves any object as a UTF-8 JSON file in the app's cache directory and reads it back, using Gson
 * with the same settings on both sides. The caller supplies the file name and the reflective Type,
 * and the write and the read must use matching values, as forutrending does with "tabtrending".
 * I/O failures are caught and printed rather than thrown, so a failed read simply returns null.
 */
package com.torrofen.cfe.android.models

import android.content.Context
import android.os.Build
import com.google.gson.GsonBuilder
import com.google.gson.JsonIOException
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.io.Reader
import java.io.Writer
import java.lang.reflect.Type
import java.nio.charset.StandardCharsets

class CacheManager
{
    // Both methods dereference this with !!, so it must stay non-null.
    var context: Context? = null
    private val TAG = CacheManager::class.java.simpleName
    constructor(context: Context) {
        this.context = context
    }

    // Opening the stream truncates any existing file. An I/O error during the write removes the
    // partial file, so that a later read finds no file rather than a cut-off one.
    fun writeJson(`object`: Any, type: Type, fileName: String) {
        val myDir = context!!.cacheDir
        val file = File(myDir, fileName)
        // Complex map key serialization writes maps whose keys are not strings as arrays of
        // entries, and readJson builds the same configuration so those maps can be parsed back.
        val gson = GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().create()
        var fout: FileOutputStream
        try {
            // Fails if the file cannot be created, and then nothing is written.
            fout = FileOutputStream(file)
        } catch (e: FileNotFoundException) {
            println("file is not prsent")
            return
        }
        try {
            val writer: Writer =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    BufferedWriter(OutputStreamWriter(fout, StandardCharsets.UTF_8))
                } else {
                    BufferedWriter(OutputStreamWriter(fout, "UTF-8"))
                }
            gson.toJson(`object`, type, writer)
            println("json write is running")
            // Closing the writer flushes its buffer, so an exception before this point loses any
            // buffered output.
            writer.close()
        } catch (e: FileNotFoundException) {
            println("file is not prsent")
        } catch (e: IOException) {
            file.delete()
        } catch (e: JsonIOException) {
            file.delete()
        } finally {
            // Closes the underlying stream even when the writer was never created. Errors while
            // closing are ignored.
            try {
                fout.flush()
                fout.close()
            } catch (e: IOException) {
            }
        }
    }

    // Returns the parsed object, or null when the file is missing or unreadable. Malformed JSON
    // raises Gson's unchecked JsonSyntaxException, which none of these catches handle.
    fun readJson(type: Type, fileName: String): Any?  {
        var `object`: Any? = null
        val myDir = context!!.cacheDir
        val file = File(myDir, fileName)

        //Read text from file
        var fin: FileInputStream? = null
        val gson = GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().create()
        try {
            fin = FileInputStream(file)
            val reader: Reader =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    InputStreamReader(fin, StandardCharsets.UTF_8)
                } else {
                    InputStreamReader(fin, "UTF-8")
                }
            // The result has no static type, so the caller must cast it to the type it passed in.
            `object` = gson.fromJson(reader, type)
            reader.close()
        } catch (e: FileNotFoundException) {
            println("file is not prsent")
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }  finally {
            try {
                // fin is null when opening the file failed.
                fin?.close()
            } catch (e: IOException) {
            }
        }
        return `object`
    }
}
