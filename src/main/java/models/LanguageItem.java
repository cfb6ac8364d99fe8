/*
 * Immutable, with getters only; the value getCode returns is what LanguageClickHandler stores and
 * applies as the locale.
 */
package models;

/**
 * A language of the list: its flag drawable, shown name and locale code.
 */
public class LanguageItem {
    private final int flag;
    private final String name;
    private final String code;

    public LanguageItem(int flag, String name, String code) {
        this.flag = flag;
        this.name = name;
        this.code = code;
    }

    public int getFlag() {
        return flag;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
