/*
 * Fetches the app's store page on a background thread and searches the whole HTML for the version
 * field with a regex. It returns the captured version text, or an empty string on a network error
 * or when nothing matches.
 */
package com.ixtevik.dserlife.utils;

import android.os.AsyncTask;

import com.ixtevik.dserlife.MyApplication;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the app's store page and returns the version name it shows ("" when it cannot).
 */
public class VersionChecker extends AsyncTask<String, Void, String> {
    private static final Pattern VERSION = Pattern.compile("softwareVersion\"[^>]*>\\s*([^<\\s]+)");

    @Override
    protected String doInBackground(String... params) {
        String url = "https://play.google.com/store/apps/details?hl=en&id=" + MyApplication.application.getPackageName();
        // The \A delimiter makes the scanner return the whole stream as one token; an empty body
        // yields no token, so an empty string is matched instead.
        try (InputStream in = new URL(url).openStream(); Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            Matcher m = VERSION.matcher(scanner.hasNext() ? scanner.next() : "");
            return m.find() ? m.group(1) : "";
        } catch (IOException e) {
            return "";
        }
    }
}
