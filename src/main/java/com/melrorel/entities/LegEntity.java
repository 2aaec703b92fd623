package com.melrorel.entities;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * One leg of a directions route: its steps, each parsed by StepEntity.
 */
public class LegEntity {
    private List<StepEntity> steps = new ArrayList<>();

    public LegEntity(JSONArray stepsArr) {
        for (int i = 0; stepsArr != null && i < stepsArr.length(); i++) {
            if (stepsArr.optJSONObject(i) != null) {
                steps.add(new StepEntity(stepsArr.optJSONObject(i)));
            }
        }
    }

    public List<StepEntity> getSteps() {
        return steps;
    }
}
