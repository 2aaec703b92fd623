/*
 * Callback contract for delivering list data for the map, either with one extra list or with
 * separate dreams and categories lists, or an integer error status.
 */
package com.melrorel.utils.datamanager;

import com.melrorel.entities.ListConteinerEntity;

import java.util.ArrayList;

public interface DataManagerForMapInterface {
    void dataForListTwoARg(ArrayList<ListConteinerEntity> list,ArrayList<Object> dreams,ArrayList<Object> categories);
    void dataForList(ArrayList<ListConteinerEntity> list,ArrayList<Object> list2);
    void error(int status);
}
