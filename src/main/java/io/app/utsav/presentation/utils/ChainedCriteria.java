/*
 * Builder-style AND of checks: criteria are added in order with withCriteria, and check returns
 * true only if at least one was added and every one is satisfied. An empty chain returns false.
 */
package io.app.utsav.presentation.utils;

import java.util.LinkedList;
import java.util.List;

public class ChainedCriteria {

    private List<Criteria> criteriaList = new LinkedList<>();

    /**
     * Returns this so several criteria can be chained in one expression.
     */
    public ChainedCriteria withCriteria(Criteria criteria) {
        criteriaList.add(criteria);
        return this;
    }

    public boolean check() {
        boolean shouldUpdate = true;
        // check to see if there are any criteria configured
        if ( criteriaList != null && criteriaList.size() > 0 ) {
            shouldUpdate = true;
        }
        else {
            shouldUpdate = false;
        }

        for ( Criteria criteria : criteriaList ) {
            // Once one criterion fails, shouldUpdate stays false and later isSatisfied calls are
            // skipped.
            if ( shouldUpdate && criteria.isSatisfied() ) {
                shouldUpdate = true;
            }
            else {
                shouldUpdate = false;
            }
        }
        return shouldUpdate;
    }

    /**
     * Each criterion keeps the model it tests, set once in its constructor.
     */
    public static abstract class Criteria<T> {
        protected T model;

        public Criteria(T model) {
            this.model = model;
        }

        protected abstract boolean isSatisfied();
    }
}
