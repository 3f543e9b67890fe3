package com.obsavik.database;

/**
 * Package-level twin of PackagRes.Category, with the same JSON keys and price lookups.
 */
public class Category extends PackagRes.Category {
}
