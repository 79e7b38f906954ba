/*
 * Field names match the JSON keys that Gson fills them from.
 */
package com.bralerix.data.model.dataset;

// Gson model of a home tab.
public class HomeTab {
    public String title;
    public String request_api_key;
}
