/*
 * Holds one entry of five strings (id, name, key, package and icon), set together through the
 * constructor and then read or replaced one at a time through the matching getters and setters.
 */
package com.dranenex.newspaperbd.Model;

public class MoreApp_Model {
    String id;
    String Name;
    String Key;
    String Package;
    String icon;

    /**
     * Arguments are stored in the order id, name, key, package, icon; all five are Strings, so
     * swapping two of them still compiles.
     */
    public MoreApp_Model(String id, String name, String key,String aPackage, String icon) {
        this.id = id;
        Name = name;
        Key = key;
        this.Package = aPackage;
        this.icon=icon;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        Key = key;
    }

    public String getPackage() {
        return Package;
    }

    public void setPackage(String aPackage) {
        Package = aPackage;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
