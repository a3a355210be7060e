/*
 * Drives MainActivity through its lists and story reader in Robolectric, with rows from the
 * bundled database and texts from the assets. Each test starts from a fresh install on the
 * prophets list, then moves by tapping list positions, menu items and reader buttons. It reads
 * results from the action bar title, the list rows, the header view and the WebView content. The
 * main looper is idled after each step that swaps fragments, so the new screen is in place before
 * the next assertion.
 */
package com.brivobex.islamicstorysen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{

	private Activity activity;

	@Before
	public void start()
	{
		// Runs before the activity is built, because the first list is read from the database as
		// the activity starts.
		Host.install();
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
	}

	@Test
	public void startShowsTheProphetsFromTheBundledDatabase()
	{
		assertEquals("Prophets Stories", title());
		assertEquals(List.of("Adam", "Nuh", "Ibrahim"), rows(R.id.title));
	}

	@Test
	public void prophetOpensHisStoriesAndBackReturns()
	{
		tap(2);
		assertEquals("Ibrahim", title());
		assertEquals(List.of("Ibrahim and the Idols", "Ibrahim in the Fire", "Building the Kaaba"),
				rows(R.id.title));
		// Each story row shows its prophet's name in body, so all three read Ibrahim.
		assertEquals(List.of("Ibrahim", "Ibrahim", "Ibrahim"), rows(R.id.body));

		// Opens the second story, so two backs are needed: one to the stories, one to the
		// prophets.
		tap(1);
		back();
		assertEquals(List.of("Ibrahim", "Ibrahim", "Ibrahim"), rows(R.id.body));
		back();
		assertEquals(List.of("Adam", "Nuh", "Ibrahim"), rows(R.id.title));
	}

	@Test
	public void storyShowsItsHeaderAndText()
	{
		tap(1);
		// Position 1 in each list: Nuh, then his second story.
		tap(1);
		assertEquals("Nuh", title());
		assertEquals("The Ark and the Flood", header());
		assertStory("Allah told Nuh to build a great ship");
	}

	@Test
	public void minusAndPlusChangeTheTextSizeByTen()
	{
		tap(0);
		tap(0);
		WebView story = activity.findViewById(R.id.wV);
		activity.findViewById(R.id.img_minus).performClick();
		// Text zoom starts at 100, so one minus gives 90 and two pluses then give 110.
		assertEquals(90, story.getSettings().getTextZoom());
		activity.findViewById(R.id.img_plus).performClick();
		activity.findViewById(R.id.img_plus).performClick();
		assertEquals(110, story.getSettings().getTextZoom());
	}

	@Test
	public void shareSendsAppNameHeaderAndStory()
	{
		tap(0);
		tap(2);
		activity.findViewById(R.id.img_share).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("Islamic Stories", send.getStringExtra(Intent.EXTRA_SUBJECT));
		// Prophet 0's story 2 is read from the assets by those indices, and joined after the app
		// name and the header with lines holding one space.
		assertEquals("Islamic Stories\n \nAdam on Earth\n \n" + asset("0/2/Story.txt"),
				send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void nextAndBackStayWithinTheProphetsStories()
	{
		tap(2);
		tap(0);
		// Back on the first story leaves it shown.
		click(R.id.img_pre, 1);
		assertEquals("Ibrahim and the Idols", header());
		click(R.id.img_next, 1);
		assertEquals("Ibrahim in the Fire", header());
		assertStory("cool and safe");
		// Past the last story the files are missing and the shown story stays; Next stops at 28.
		click(R.id.img_next, 30);
		assertEquals("Building the Kaaba", header());
		// From 28, 27 steps back reach index 1, the second story.
		click(R.id.img_pre, 27);
		assertEquals("Ibrahim in the Fire", header());
	}

	@Test
	public void menuOpensTheSecondListAndItsReader()
	{
		menu(1, "More Stories");
		assertEquals(List.of("The Thirsty Dog", "The Spider at the Cave", "The Honest Milk Seller"),
				rows(R.id.title));

		tap(1);
		assertEquals("The Spider at the Cave", title());
		assertEquals("The Spider at the Cave", header());
		assertStory("A spider had spun its web");

		menu(0, "Prophets Stories");
		assertEquals("Prophets Stories", title());
		assertEquals(List.of("Adam", "Nuh", "Ibrahim"), rows(R.id.title));
		// The menu pops the whole back stack, so none of the earlier fragments remain.
		assertEquals(0, activity.getFragmentManager().getBackStackEntryCount());
	}

	@Test
	public void secondReaderNextAndBackStayWithinZeroAnd120()
	{
		menu(1, "More Stories");
		tap(0);
		click(R.id.img_pre, 1);
		click(R.id.img_next, 1);
		assertEquals("The Spider at the Cave", header());
		// Next stops at 120, so 119 steps back land on index 1, the spider story again.
		click(R.id.img_next, 125);
		click(R.id.img_pre, 119);
		assertEquals("The Spider at the Cave", header());
		assertStory("A spider had spun its web");
	}

	private void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void menu(int index, String title)
	{
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		// Checks the item's title first, so a change in menu order fails here instead of opening
		// the wrong list.
		assertEquals(title, menu.getItem(index).getTitle());
		activity.onOptionsItemSelected(menu.getItem(index));
		idle();
	}

	// What Activity.onBackPressed does on a device; Robolectric's shadow of it only finishes.
	private void back()
	{
		activity.getFragmentManager().popBackStackImmediate();
		idle();
	}

	private String title()
	{
		return activity.getActionBar().getTitle().toString();
	}

	private List<String> rows(int id)
	{
		ListView list = activity.findViewById(R.id.list);
		List<String> texts = new ArrayList<>();
		for (int i = 0; i < list.getCount(); i++)
		{
			// A null convertView builds each row afresh, so rows off screen are read too.
			TextView text = list.getAdapter().getView(i, null, list).findViewById(id);
			texts.add(text.getText().toString());
		}
		return texts;
	}

	private void tap(int position)
	{
		ListView list = activity.findViewById(R.id.list);
		// Fires the list's item click listener with a fresh row and the position as id, as a tap
		// would.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		idle();
	}

	private void click(int id, int times)
	{
		for (int i = 0; i < times; i++)
		{
			activity.findViewById(id).performClick();
		}
	}

	private String header()
	{
		return ((TextView) activity.findViewById(R.id.txtHeader)).getText().toString();
	}

	private void assertStory(String part)
	{
		String page = shadowOf((WebView) activity.findViewById(R.id.wV))
				.getLastLoadDataWithBaseURL().data;
		assertTrue(page, page.contains(part));
	}

	private String asset(String path)
	{
		try (InputStream input = activity.getAssets().open(path))
		{
			return new String(input.readAllBytes());
		} catch (IOException e)
		{
			throw new AssertionError(e);
		}
	}

}
