package com.melrorel.utils;

import com.melrorel.entities.DreamEntity;

import java.util.ArrayList;

/**
 * Receives the checked-off dreams of the user's list.
 */
public interface WSCHeckOffResponse {

    void checkOffResponse(ArrayList<DreamEntity> dreams);
}
