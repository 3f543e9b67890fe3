/*
 * Carries one minutes value as a boxed Double, so it stays null until set.
 */
package com.obsavik.database;

public class Appointment {
   public Double minutes;
}
