package com.melrorel.utils;

import com.melrorel.entities.DreamEntity;

import java.util.ArrayList;

/**
 * Receives the want-to-do dreams of the user's list.
 */
public interface WSWantToDoResponse {

    void wsWantToDoListener(ArrayList<DreamEntity> dreams);
}
