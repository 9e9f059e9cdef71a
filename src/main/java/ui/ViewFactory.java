package ui;

/** Builds an ad's views; DeferredTask's kind 3 marks it ready once they can be built. */
public class ViewFactory {
    public boolean ready;
}
