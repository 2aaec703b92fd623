/*
 * Pairs an integer rank with an optional personality, both parsed from one JSON object. The class
 * is Serializable so it can be passed as a plain Java object.
 */
package com.melrorel.entities;

import android.content.Context;

import java.io.Serializable;

import org.json.JSONObject;

public class PersonalityRankEmtity implements Serializable {

    private PersonalityEntity personality;
    private int rank;

    public PersonalityRankEmtity() {

    }

    /**
     * Rank is set before the personality, so if building the personality throws, the exception is
     * printed and swallowed, and the rank remains set.
     */
    public PersonalityRankEmtity(JSONObject jsonObject, Context context) {
        try {
            // `optInt` yields 0 when the key is missing or not numeric.
            setRank(jsonObject.optInt("rank"));
            // `has` is true even for an explicit JSON null, and in that case `optJSONObject`
            // passes null to the constructor.
            if (jsonObject.has("personality")) {
                setPersonality(new PersonalityEntity(jsonObject.optJSONObject("personality"), context));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public PersonalityEntity getPersonality() {
        return personality;
    }

    public void setPersonality(PersonalityEntity personality) {
        this.personality = personality;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
