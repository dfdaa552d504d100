/*
 * A stream mapping step that labels each emitted MergeAdapter with the query string captured when
 * the step was created.
 */
package com.brivivel.android.app.fragments.note;

/**
 * Pairs each result adapter with the query as typed, through AddTagFragment.queryPair.
 */
final class QueryPairFunction implements rx.functions.Func1 {
    private final String query;

    private QueryPairFunction(String query) {
        this.query = query;
    }

    public static rx.functions.Func1 create(String query) {
        return new QueryPairFunction(query);
    }

    @Override
    public Object call(Object adapter) {
        // Every adapter this instance maps gets the same query; an emission that is not a
        // MergeAdapter fails the cast.
        return AddTagFragment.queryPair(this.query, (com.commonsware.cwac.merge.MergeAdapter) adapter);
    }
}
