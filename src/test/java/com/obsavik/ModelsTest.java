/*
 * Plain JUnit checks, with no Android runtime, of the Gson models: price lookups over levels,
 * which fields Request.toString() writes, and JSON keys that differ from field names.
 */
package com.obsavik;

import com.google.gson.Gson;
import com.obsavik.database.Category;
import com.obsavik.database.PackagRes;
import com.obsavik.database.Packages;
import com.obsavik.database.Request;
import com.obsavik.database.Tables;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ModelsTest {

    @Test
    public void priceLookupsTakeTheFirstMatchingLevelInEachCurrency() {
        // Gson parses leniently by default, so unquoted keys and single-quoted strings are
        // accepted here.
        PackagRes res = new Gson().fromJson("{categories: [{id: '3'}, {id: '7'}], levels: ["
                + "{catid: '2', priceinr: '1', priceusd: '1', priceeur: '1'},"
                + "{catid: '3', priceinr: '499', priceusd: '6', priceeur: '5.5'},"
                + "{catid: '3', priceinr: '999', priceusd: '12', priceeur: '11'}]}", PackagRes.class);
        // Category 3 has levels priced 499 and 999 INR; the first in list order must win, giving
        // 499, 6 and 5.5, and the catid 2 level is skipped.
        PackagRes.Category matched = res.categories.get(0);
        assertEquals(499f, matched.priceinr(res.levels), 0);
        assertEquals(6f, matched.priceusd(res.levels), 0);
        assertEquals(5.5f, matched.priceeur(res.levels), 0);

        PackagRes.Category unmatched = res.categories.get(1);
        // Category 7 has no level, so each lookup must give 0 instead of throwing.
        assertEquals(0f, unmatched.priceinr(res.levels), 0);
        assertEquals(0f, unmatched.priceusd(res.levels), 0);
        assertEquals(0f, unmatched.priceeur(res.levels), 0);
    }

    @Test
    public void requestLeavesOutNullFieldsAndSendsEmptyOnes() {
        Request request = new Request();
        request.catName = "Tea";
        String json = request.toString();
        // phone is never set, yet must appear as an empty string, while the unset catId, slot and
        // username must be absent.
        assertTrue(json, json.contains("\"catName\":\"Tea\"") && json.contains("\"phone\":\"\""));
        assertFalse(json, json.contains("catId") || json.contains("\"slot\"") || json.contains("username"));
    }

    @Test
    public void gsonReadsTablesAndPackagesUnderTheirJsonKeys() {
        Tables table = new Gson().fromJson("{iconpath: 'tea.png', descriptionkey: 'desc',"
                + " nicenamekey: 'nice', levelname: 'Gold'}", Tables.class);
        // iconpath must fill caticonpath, and the two key fields likewise, so these fields are
        // read under other JSON names.
        assertEquals("tea.png", table.caticonpath);
        assertEquals("desc", table.catdescriptionkey);
        assertEquals("nice", table.catnicenamekey);
        assertEquals("Gold", table.levelname);

        Packages packages = new Gson().fromJson("{categories: [{id: '3', name: 'Tea', iconpath: 'tea.png'}],"
                + " levels: [{catid: '3', priceinr: '499'}]}", Packages.class);
        // Compiles only because categories holds database.Category, the subclass, or a subtype of
        // it.
        Category category = packages.categories.get(0);
        assertEquals("Tea", category.name);
        assertEquals("tea.png", category.iconpath);
        assertEquals("499", packages.levels.get(0).priceinr);
    }
}
