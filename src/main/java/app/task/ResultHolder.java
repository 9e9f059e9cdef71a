/*
 * Carries the items list that the query runnables read after querying.
 */
package app.task;

import java.util.ArrayList;

public final class ResultHolder implements storage.Result {
    public ArrayList items;
}
