/*
 * Plain enum of three link kinds, with no fields or behavior.
 */
package com.telrelin.base.view.widget.expandtext.app;

public enum LinkType {
    LINK_TYPE,
    MENTION_TYPE,
    SELF
}
