/*
 * Checks the table views for tags and alarms: their search filters, their content and label
 * providers, and the edit and delete rules of the model providers. The providers come from
 * getInstance, and getLst hands back the live list, as the last two tests read their changes
 * straight from it. Those two tests therefore change state that later tests in the same run also
 * see.
 */
package org.torlarex.views;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.torlarex.bizLogic.model.AbsBizModel;
import org.torlarex.bizLogic.model.Alarms;
import org.torlarex.bizLogic.model.AlarmsModelProvider;
import org.torlarex.bizLogic.model.Tags;
import org.torlarex.bizLogic.model.TagsModelProvider;

public class ViewRulesTest {

	private final Tags pump = new Tags("Pump", "Integer", "12382", "4", "", "Read");
	private final Alarms high = new Alarms("High level", "Tank", "90", "10", "Overflow");

	@Test
	public void tagsSearchMatchesTheStartOfNameTypeOrAddressInAnyCase() {
		TagsFilter filter = new TagsFilter();
		// An empty search lets every row through.
		filter.setSearchString("");
		assertTrue(filter.select(null, null, pump));
		for (String search : new String[] { "pU", "int", "123" }) {
			filter.setSearchString(search);
			assertTrue(search, filter.select(null, null, pump));
		}
		// A match must start a searched field. ump lies inside Pump, Read sits in a field tags
		// don't search, and Pumps is longer than the name.
		for (String search : new String[] { "ump", "Read", "Pumps" }) {
			filter.setSearchString(search);
			assertFalse(search, filter.select(null, null, pump));
		}
	}

	@Test
	public void alarmsSearchMatchesTheStartOfAnyColumn() {
		AlarmsFilter filter = new AlarmsFilter();
		// Alarms search every column, so 9 matches 90 and 1 matches 10.
		for (String search : new String[] { "high", "tank", "9", "1", "over" }) {
			filter.setSearchString(search);
			assertTrue(search, filter.select(null, null, high));
		}
		// level lies inside the name but not at its start, so it fails.
		filter.setSearchString("level");
		assertFalse(filter.select(null, null, high));
	}

	@Test
	public void tableProvidersShowTheListsColumnsInTitleOrder() {
		assertArrayEquals(new Object[] { pump }, new TagsContentProvider().getElements(List.of(pump)));
		TagsLabelProvider tags = new TagsLabelProvider();
		assertEquals("Pump", tags.getColumnText(pump, 0));
		assertEquals("Integer", tags.getColumnText(pump, 1));
		assertEquals("12382", tags.getColumnText(pump, 2));
		AlarmslabelProvider alarms = new AlarmslabelProvider();
		String[] columns = { "High level", "Tank", "90", "10", "Overflow" };
		for (int column = 0; column < columns.length; column++)
			assertEquals(columns[column], alarms.getColumnText(high, column));
	}

	@Test
	public void anEditedItemCanBeEditedAgain() {
		AlarmsModelProvider provider = AlarmsModelProvider.getInstance();
		// The test assumes that the provider's list already has a first row.
		List<AbsBizModel> lst = provider.getLst();
		Alarms renamed = new Alarms("Renamed", "Tag 1", "10", "1", "");
		provider.editItem(lst.get(0), renamed);
		// The row now holds renamed, and editing that same object again must still find and
		// replace it.
		provider.editItem(renamed, high);
		assertEquals(high, lst.get(0));
	}

	@Test
	public void afterADeleteAnEditReplacesTheEditedRow() {
		TagsModelProvider provider = TagsModelProvider.getInstance();
		List<AbsBizModel> lst = provider.getLst();
		provider.addItem(pump);
		// Removing the first row shifts later rows up, so the row index is read only after the
		// delete.
		provider.removeItem(lst.get(0));
		int row = lst.indexOf(pump);
		Tags valve = new Tags("Valve", "Boolean", "1", "4", "", "Write");
		provider.editItem(pump, valve);
		assertEquals(valve, lst.get(row));
		assertFalse(lst.contains(pump));
	}
}
