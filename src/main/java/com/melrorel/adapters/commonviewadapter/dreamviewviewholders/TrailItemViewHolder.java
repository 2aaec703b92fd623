/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.melrorel.adapters.commonviewadapter.dreamviewviewholders;

public class TrailItemViewHolder {

}
