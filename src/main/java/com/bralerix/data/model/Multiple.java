package com.bralerix.data.model;

// A row of the tryout list.
public interface Multiple {
}
