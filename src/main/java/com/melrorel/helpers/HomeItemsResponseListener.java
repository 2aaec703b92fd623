/*
 * Callback that receives the list of home container entities once loaded.
 */
package com.melrorel.helpers;

import com.melrorel.entities.HomeConteinerEntity;

import java.util.ArrayList;

public interface HomeItemsResponseListener {
  void itemsResponseListener(ArrayList<HomeConteinerEntity> items);
}
