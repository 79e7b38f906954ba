/*
 * Empty model class with no fields or behaviour; it carries no data.
 */
package com.kika.kikaguide.moduleBussiness.theme.model;

public class Designer {
}
