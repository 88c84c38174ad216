// Stand-in for Minecraft 1.19.2 (not served): a plain class with only what the project calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * Text from a lazily read string plus appended siblings; fill handles only plain %s, unlike
 * Minecraft, which also takes numbered %1$s.
 */
public final class class_5250 implements class_2561 {
    private final Supplier<String> content;
    private final List<class_2561> siblings = new ArrayList<>();

    class_5250(Supplier<String> content) {
        this.content = content;
    }

    public class_5250 method_27693(String text) {
        return method_10852(class_2561.method_43470(text));
    }

    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    @Override
    public String getString() {
        StringBuilder out = new StringBuilder(content.get());
        siblings.forEach(sibling -> out.append(sibling.getString()));
        return out.toString();
    }

    static String fill(String format, Object[] args) {
        StringBuilder out = new StringBuilder();
        int from = 0;
        int next = 0;
        for (int at; (at = format.indexOf("%s", from)) >= 0; from = at + 2) {
            Object arg = next < args.length ? args[next++] : "";
            out.append(format, from, at).append(arg instanceof class_2561 text ? text.getString() : String.valueOf(arg));
        }
        return out.append(format.substring(from)).toString();
    }
}
