/*
 * Describes one movie file as pairs of string getters and setters; ObjectFactory.createMovieFile
 * builds an instance through the MovieFileImpl class registered for this interface.
 */
package cinema.jxbn;

/**
 * Java content interface for complex type <code>movieFile</code>.
 */
public interface MovieFile {


    void setType(java.lang.String x);



    java.lang.String getType();




    void setEndLink(java.lang.String x);




    java.lang.String getEndLink();




    void setDescription(java.lang.String x);




    java.lang.String getDescription();




    void setAuthor(java.lang.String x);



    java.lang.String getAuthor();



    /**
     * Keywords are held as one string, not as a list.
     */
    void setKeywords(java.lang.String x);

    java.lang.String getKeywords();


    void setFilename(java.lang.String x);



    java.lang.String getFilename();

}
