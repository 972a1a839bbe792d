/*
 * Binds a JaxCinema XML element to a bean. The element has required movie and simulation
 * attributes and one nested JaxGrid. validateThis checks the three fields locally, while validate
 * passes only the grid to the framework's validator. marshal writes the start tag, both
 * attributes, the grid and the end tag, and unmarshal reads them back in the same order. The
 * static entry points build a Dispatcher that maps the three element names to classes, which are
 * loaded once and cached in static fields.
 */
package galvodor.xjs;

import java.io.IOException;
import java.io.InputStream;

import galraria.ml.bind.Dispatcher;
import galraria.ml.bind.DuplicateAttributeException;
import galraria.ml.bind.InvalidAttributeException;
import galraria.ml.bind.LocalValidationException;
import galraria.ml.bind.MarshallableRootElement;
import galraria.ml.bind.Marshaller;
import galraria.ml.bind.MissingAttributeException;
import galraria.ml.bind.MissingContentException;
import galraria.ml.bind.RootElement;
import galraria.ml.bind.StructureValidationException;
import galraria.ml.bind.UnmarshalException;
import galraria.ml.bind.Unmarshaller;
import galraria.ml.bind.Validator;
import galraria.ml.marshal.XMLScanner;
import galraria.ml.marshal.XMLWriter;

/** 
 * <p>
 * A JaxCinema element may be represented by the XML phrases: <br>
 * 
 * <br>
 * <font size=2><SAMP>
 * &lt;JaxCinema movie = &quot;<i>movie</i>&quot;
 * simulation = &quot;<i>simulation</i>&quot;
 * &gt; <br>
 * &nbsp; <i>JaxGrid</i> <br>
 * &lt;/JaxCinema&gt;<br>
 * </SAMP> </font>
 * <br>
 * where: </p>
 * 
 * <blockquote>
 * <dl>
 * <dt><i>movie</i>
 * <dd>A movie ... is a geek movie
 * <br>
 * <dt><i>simulation</i>
 * <dd>A simulation path ....
 * <br>
 * <dt><i>JaxGrid</i>
 * <dd>The grid associated with this movie
 * </dl>
 * </blockquote>
 * 
 * <p>
 * A JaxCinema bean provides access to attributes: movie, simulation and
 * content: JaxGrid. Instances saved to XML using the marshal method
 * will match this description. Documents read by the unmarshal
 * methods require the same structure. </p>
**/
public class JaxCinema
extends MarshallableRootElement
implements RootElement
{

	// Bean attributes
	// ---------------------------------------------------------------------

	private String _Movie;
	private String _Simulation;
	private JaxGrid _JaxGrid;

	public String getMovie() { return _Movie; }
	/**
	 * Each setter stores its argument as given. Only a null argument calls invalidate, and a
	 * non-null value gets no check.
	 */
	public void setMovie(String a) {
		_Movie = a;
		if (a == null) invalidate();
	}

	public String getSimulation() { return _Simulation; }
	public void setSimulation(String a) {
		_Simulation = a;
		if (a == null) invalidate();
	}

	public JaxGrid getJaxGrid() { return _JaxGrid; }
	public void setJaxGrid(JaxGrid a) {
		_JaxGrid = a;
		if (a == null) invalidate();
	}

	// Local validation
	// ---------------------------------------------------------------------

	public void validateThis()
		throws LocalValidationException
	{
		// The checks run in order, so only the first missing item is reported: movie, then
		// simulation, then JaxGrid.
		if (_Movie == null)
			throw new MissingAttributeException("movie");
		if (_Simulation == null)
			throw new MissingAttributeException("simulation");
		if (_JaxGrid == null)
			throw new MissingContentException("JaxGrid");
	}

	public void validate(Validator dv)
		throws StructureValidationException
	{
		// Only the nested grid goes to the structure validator; the two string attributes are
		// covered by validateThis.
		dv.validate(_JaxGrid);
	}

	// Marshalling
	// ---------------------------------------------------------------------

	public void marshal(Marshaller dm)
		throws IOException
	{
		XMLWriter w = dm.writer();
		w.start("JaxCinema");
		// Both attributes must be non-null here, or toString throws NullPointerException.
		w.attribute("movie", _Movie.toString());
		w.attribute("simulation", _Simulation.toString());
		// The Marshaller writes the grid between the attributes and the closing tag, which makes
		// it the nested element.
		dm.marshal(_JaxGrid);
		w.end("JaxCinema");
	}

	// Unmarshalling
	// ---------------------------------------------------------------------

	public void unmarshal(Unmarshaller du)
		throws UnmarshalException
	{
		XMLScanner xs = du.scanner();
		du.validator();

	// Defalt constructor ok

	// Attributes
		xs.takeStart("JaxCinema");
		// Attributes may come in either order. A repeat is detected because the field is no longer
		// null, so this relies on a fresh instance whose fields start null.
		while (xs.atAttribute()) {
			String an = xs.takeAttributeName();
			if (an.equals("movie")) {
				if (_Movie != null)
					throw new DuplicateAttributeException(an);
				_Movie = xs.takeAttributeValue();
			} else if (an.equals("simulation")) {
				if (_Simulation != null)
					throw new DuplicateAttributeException(an);
				_Simulation = xs.takeAttributeValue();
			} else {
				// Any attribute name other than movie or simulation aborts unmarshalling.
				throw new InvalidAttributeException(an);
			}
		}

	// Elements
		_JaxGrid = (JaxGrid)du.unmarshal();

	// For anything else, validate() will check
		xs.takeEnd("JaxCinema");
	}

	// Entry points
	// ---------------------------------------------------------------------

	public static JaxCinema unmarshal(InputStream in)
		throws UnmarshalException
	{
		// The stream is wrapped in a scanner, and a new Dispatcher is built for the call.
		return JaxCinema.unmarshal(XMLScanner.open(in));
	}

	public static JaxCinema unmarshal(XMLScanner xs)
		throws UnmarshalException
	{
		// Every call builds a new Dispatcher through newDispatcher.
		return unmarshal(xs, JaxCinema.newDispatcher());
	}

	public static JaxCinema unmarshal(XMLScanner xs, Dispatcher d)
		throws UnmarshalException
	{
		// The JaxCinema class is looked up on first use and reused after that. The dispatcher's
		// result is cast to JaxCinema.
		return (JaxCinema)d.unmarshal(xs, (cinemaClass == null)?(cinemaClass = classFor("galvodor.xjs.JaxCinema")):cinemaClass);
	}

	// Automatic generation of equals, hashCode and toString
	// ---------------------------------------------------------------------

	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof JaxCinema)) return false;
		JaxCinema that = (JaxCinema)o;
		// Each field compares equal when both sides are null or when equals holds. A null on only
		// one side makes the objects differ.
		if (this._Movie != null) {
			if (that._Movie == null) return false;
			if (!this._Movie.equals(that._Movie)) return false;
		} else if (that._Movie != null)
			return false;
		if (this._Simulation != null) {
			if (that._Simulation == null) return false;
			if (!this._Simulation.equals(that._Simulation)) return false;
		} else if (that._Simulation != null)
			return false;
		if (this._JaxGrid != null) {
			if (that._JaxGrid == null) return false;
			if (!this._JaxGrid.equals(that._JaxGrid)) return false;
		} else if (that._JaxGrid != null)
			return false;
		return true;
	}

	public int hashCode() {
		int hc = 0;
		// The result works out to movie*16129 + simulation*127 + grid, with null fields counting
		// as 0 and int overflow wrapping around.
		hc = 127 * hc + ((_Movie != null) ? _Movie.hashCode() : 0);
		hc = 127 * hc + ((_Simulation != null) ? _Simulation.hashCode() : 0);
		hc = 127 * hc + ((_JaxGrid != null) ? _JaxGrid.hashCode() : 0);
		return hc;
	}

	public String toString() {
		// For movie "a", simulation "b" and no grid, the result is "<<JaxCinema movie=a
		// simulation=b>>".
		StringBuffer sb = new StringBuffer("<<JaxCinema");
		if (this._Movie != null) {
			sb.append(" movie=");
			sb.append(this._Movie.toString());
		}
		if (this._Simulation != null) {
			sb.append(" simulation=");
			sb.append(this._Simulation.toString());
		}
		if (this._JaxGrid != null) {
			sb.append(" JaxGrid=");
			sb.append(this._JaxGrid.toString());
		}
		sb.append(">>");
		return sb.toString();
	}

	// Dispatcher factory
	// ---------------------------------------------------------------------

	public static Dispatcher newDispatcher() {
		Dispatcher d = new Dispatcher();
		// All three element names are registered before the name map is frozen.
		d.register("JaxCinema", (cinemaClass == null) ?(cinemaClass = classFor("galvodor.xjs.JaxCinema")) : cinemaClass);
		d.register("JaxGrid", (gridClass == null) ?(gridClass = classFor("galvodor.xjs.JaxGrid")) : gridClass);
		d.register("JaxGridNode", (gridNodeClass == null) ?(gridNodeClass = classFor("galvodor.xjs.JaxGridNode")) : gridNodeClass);
		d.freezeElementNameMap();
		return d;
	}

	// Bound class cache
	// ---------------------------------------------------------------------

	static Class cinemaClass;
	/**
	 * These stay null until needed. The ternaries in newDispatcher and unmarshal fill each one
	 * once and reuse it afterwards.
	 */
	static Class gridClass;
	static Class gridNodeClass;

	static Class classFor(String cn) {
		try {
			// A missing class becomes a NoClassDefFoundError carrying the original message. As an
			// Error it needs no throws clause in callers.
			return Class.forName(cn);
		} catch (ClassNotFoundException x) {
			throw new NoClassDefFoundError(x.getMessage());
		}
	}

}
