/*
 * Builds BgGroupManager over materials made in a temporary folder and checks which groups it
 * lists, with their names and page counts. In mode 0 three built-in groups come first, so
 * materials start at index 3, and page counts come from the static getPagerCount by group index.
 */
package com.jalvomex.picmix.Background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.jalvomex.picmix.Util.WBMaterialRes;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BgGroupManagerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Only files named by digits alone count as pages, and otherNames adds files that must be
     * ignored.
     */
    private WBMaterialRes material(String name, int digitNamedFiles, String... otherNames) throws IOException {
        File dir = folder.newFolder(name);
        for (int i = 0; i < digitNamedFiles; i++) {
            new File(dir, Integer.toString(i)).createNewFile();
        }
        for (String other : otherNames) {
            new File(dir, other).createNewFile();
        }
        return new WBMaterialRes(name, dir.getPath());
    }

    private BgGroupManager manager(WBMaterialRes... materials) {
        return new BgGroupManager(RuntimeEnvironment.getApplication(), 0, Arrays.asList(materials));
    }

    @Test
    public void pagesAreTheCeilingOfDigitNamedFilesOverTen() throws IOException {
        // Indexes 3, 4 and 5 are none, ten and eleven: 0 pages because a1 and 1a don't count,
        // ceil(10 / 10) = 1 with x ignored, and ceil(11 / 10) = 2.
        manager(material("none", 0, "a1", "1a"), material("ten", 10, "x"), material("eleven", 11));
        assertEquals(0, BgGroupManager.getPagerCount(3));
        assertEquals(1, BgGroupManager.getPagerCount(4));
        assertEquals(2, BgGroupManager.getPagerCount(5));
        assertEquals(2, BgGroupManager.getPagerCount(6));
    }

    @Test
    public void materialWithoutContentAddsNoGroupNorPages() throws IOException {
        // The gone folder is never created, so its content does not exist and it gets no group;
        // here then takes index 3.
        BgGroupManager manager = manager(
                new WBMaterialRes("gone", new File(folder.getRoot(), "gone").getPath()), material("here", 0));
        assertEquals(4, manager.getCount());
        assertEquals("dot", manager.getRes(2).getName());
        // Lookup by name returns the same object as lookup by position, and a group's name is the
        // material's unique name plus _group_icon.
        assertSame(manager.getRes(3), manager.getRes("here_group_icon"));
        assertNull(manager.getRes("gone_group_icon"));
        assertEquals(0, BgGroupManager.getPagerCount(3));
    }

    @Test
    public void nonZeroModeListsOnlyMaterialsWithTheirPages() throws IOException {
        // Mode 1 drops the built-in groups, so the material sits at index 0, and five files make
        // one page.
        BgGroupManager manager = new BgGroupManager(
                RuntimeEnvironment.getApplication(), 1, Arrays.asList(material("five", 5)));
        assertEquals(1, manager.getMode());
        assertEquals(1, manager.getCount());
        assertEquals("five_group_icon", manager.getRes(0).getName());
        assertEquals(1, BgGroupManager.getPagerCount(0));
    }
}
