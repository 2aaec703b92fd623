/*
 * Contract for entries exposing a display name and an integer id.
 */
package com.melrorel.entities;

public interface FaqInterface {

    public String getName();

    public int getId();

}
