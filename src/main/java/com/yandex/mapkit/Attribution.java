/*
 * Describes who content comes from as an optional Author and an optional Link, each a small
 * serializable record. The Author and Link constructors reject a null name or href, while
 * Attribution accepts null for either part. The outer serialize passes each nested value with its
 * class. Every field is reassigned from what the archive returns, so the archive's result replaces
 * the field's value.
 */
package com.yandex.mapkit;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class Attribution implements Serializable {
    public static class Author implements Serializable {
        public String name;
        public String uri;
        public String email;

        public Author() {}

        public Author(String name, String uri, String email) {
            if (name == null) {
                throw new IllegalArgumentException("Required field \"name\" cannot be null");
            }

            this.name = name;
            this.uri = uri;
            this.email = email;
        }

        public String getEmail() {
            return email;
        }

        public String getName() {
            return name;
        }

        public String getUri() {
            return uri;
        }

        @Override
        public void serialize(Archive archive) {
            // Passes false for name, which the constructor requires, and true for uri and email,
            // which may be null.
            name = archive.add(name, false);
            uri = archive.add(uri, true);
            email = archive.add(email, true);
        }
    }

    public static class Link implements Serializable {
        public String href;

        public Link() {}

        public Link(String href) {
            if (href == null) {
                throw new IllegalArgumentException("Required field \"href\" cannot be null");
            }

            this.href = href;
        }

        public String getHref() {
            return href;
        }

        @Override
        public void serialize(Archive archive) {
            href = archive.add(href, false);
        }
    }

    public Author author;
    public Link link;

    public Attribution() {}

    /**
     * Unlike the nested constructors, there is no null check here: either part may be absent,
     * matching the true flags in serialize.
     */
    public Attribution(Author author, Link link) {
        this.author = author;
        this.link = link;
    }

    public Author getAuthor() {
        return author;
    }

    public Link getLink() {
        return link;
    }

    @Override
    public void serialize(Archive archive) {
        author = archive.add(author, true, Author.class);
        link = archive.add(link, true, Link.class);
    }
}
