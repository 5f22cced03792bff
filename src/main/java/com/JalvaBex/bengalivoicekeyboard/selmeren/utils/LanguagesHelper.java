/*
 * Reads the bundled languages JSON resource into one string and parses it with Gson into a list of
 * Languages; a failed or empty read ends in a RuntimeException instead of an empty list.
 */
package com.JalvaBex.bengalivoicekeyboard.selmeren.utils;

import android.content.Context;

import com.JalvaBex.bengalivoicekeyboard.R;
import com.JalvaBex.bengalivoicekeyboard.selmeren.pojo.Languages;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.io.IOUtils;

public class LanguagesHelper {
    private Context context;

    public LanguagesHelper(Context context) {
        this.context = context;
    }

    public List<Languages> getAndParseLanguaues() throws RuntimeException{
        String languageJsonString = "";
        InputStream inputStream = context.getResources().openRawResource(R.raw.languages);
        try {
            languageJsonString = IOUtils.toString(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IOUtils.closeQuietly(inputStream);
        }
        // A caught IOException leaves the string empty, so a failed read and an empty file both
        // land here.
        if(languageJsonString.isEmpty()){
            throw new RuntimeException("Failed to open resource!");
        }
        Languages[] languages = new Gson().fromJson(languageJsonString, Languages[].class);
        // The returned list is fixed-size and backed by the array, so add or remove calls on it
        // throw.
        return Arrays.asList(languages);
    }
}
