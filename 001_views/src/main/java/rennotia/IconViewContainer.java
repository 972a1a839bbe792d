package rennotia;

import views.View;

/**
 * A panel holding a view embedded in a document.
 */
public interface IconViewContainer
{
	public View getView();
}
