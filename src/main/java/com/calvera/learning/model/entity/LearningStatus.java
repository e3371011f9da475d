/*
 * Wraps one nullable Boolean finish flag with its getter.
 */
package com.calvera.learning.model.entity;

/**
 * 学习项目的进行状态
 */
public class LearningStatus {
    public Boolean finish;

    public Boolean getFinish() {
        return finish;
    }
}
