package com.dranenex.newspaperbd.Model;

/**
 * One bookmarked page: its type, title and URL. Nothing here checks them, so title and URL may be
 * null before a page has finished loading.
 */
public class Bookmark_Model {
    String type;
    String PageTitle;
    String PageUrl;

    public Bookmark_Model(String type, String pageTitle, String pageUrl) {
        this.type = type;
        PageTitle = pageTitle;
        PageUrl = pageUrl;
    }

    public String getPageTitle() {
        return PageTitle;
    }

    public String getPageUrl() {
        return PageUrl;
    }
}
