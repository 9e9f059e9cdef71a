/*
 * Lets Html.fromHtml report element openings, with their attributes, to a TagListener. On its
 * first handleTag call it installs itself as the XMLReader's content handler and forwards every
 * SAX event to the handler it replaced, so Html still builds its output, while startElement also
 * calls the listener. tagStack pairs each start with its end; every entry is FALSE, so every end
 * is forwarded.
 */
package app.ads4;

import android.text.Editable;
import android.text.Html;

import java.util.ArrayDeque;
import java.util.Objects;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public final class XmlContentForwarder implements Html.TagHandler, ContentHandler {
    public ContentHandler delegate;
    public Editable editable;
    public final ArrayDeque<Boolean> tagStack = new ArrayDeque<>();
    public final TagListener listener;

    /**
     * Returns the value of the first attribute whose local name matches, or null if none does.
     */
    public static String getAttributeValue(Attributes attrs, String localName) {
        for (int i = 0; i < attrs.getLength(); i++) {
            if (localName.equals(attrs.getLocalName(i))) {
                return attrs.getValue(i);
            }
        }
        return null;
    }

    public XmlContentForwarder(TagListener listener) {
        this.listener = listener;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        // Later handleTag calls, which the forwarded events can still trigger, do nothing once
        // delegate is set.
        if (delegate == null) {
            editable = output;
            // Take over the reader's content handler and forward events to the original one.
            delegate = xmlReader.getContentHandler();
            xmlReader.setContentHandler(this);
            // Seeds an entry for the tag that triggered the takeover: its start already reached
            // the old handler directly, but its end arrives here and pops this entry.
            tagStack.addLast(Boolean.FALSE);
        }
    }

    @Override
    public void setDocumentLocator(Locator locator) {
        // These forwarders run only once the reader calls this handler, after handleTag has set
        // delegate.
        delegate.setDocumentLocator(locator);
    }

    @Override
    public void startDocument() throws SAXException {
        delegate.startDocument();
    }

    @Override
    public void endDocument() throws SAXException {
        delegate.endDocument();
    }

    @Override
    public void startPrefixMapping(String prefix, String uri) throws SAXException {
        delegate.startPrefixMapping(prefix, uri);
    }

    @Override
    public void endPrefixMapping(String prefix) throws SAXException {
        delegate.endPrefixMapping(prefix);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        ((TagListener) listener).onTag(true, localName, attributes);
        // One push per start keeps removeLast below from running on an empty deque.
        tagStack.addLast(Boolean.FALSE);
        delegate.startElement(uri, localName, qName, attributes);
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        boolean handled = tagStack.removeLast().booleanValue();
        if (!handled) {
            delegate.endElement(uri, localName, qName);
        }
        // The listener is only null-checked here; closing tags are not reported to it.
        Objects.requireNonNull((TagListener) listener);
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        delegate.characters(ch, start, length);
    }

    @Override
    public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {
        delegate.ignorableWhitespace(ch, start, length);
    }

    @Override
    public void processingInstruction(String target, String data) throws SAXException {
        delegate.processingInstruction(target, data);
    }

    @Override
    public void skippedEntity(String name) throws SAXException {
        delegate.skippedEntity(name);
    }

    public interface TagListener {
        void onTag(boolean opening, String tag, Attributes attributes);
    }
}
