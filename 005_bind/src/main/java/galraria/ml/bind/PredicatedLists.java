/*
 * Wraps a backing List so that every object entering it through add, addAll, set, or a list
 * iterator's add or set first passes a Predicate check. Read operations forward straight to the
 * backing list. When a list is built by createInvalidating and has a non-null owner, every change
 * also calls owner.invalidate(). Wrappers returned by subList share the same owner, predicate and
 * invalidation flag.
 */
package galraria.ml.bind;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

public final class PredicatedLists
{
    /**
     * Private, so the class only serves as a holder for static factories and nested types.
     */
    private PredicatedLists()
    { }


    /**
     * Creates a list that checks each added object against the predicate.
     *
     * @param owner owner or null
     *
     * @param predicate predicate for added objects
     *
     * @param list backing list
     */
    public static List create(
        MarshallableObject owner,
        Predicate predicate,
        List list)
    { return new PredicatedList(list, owner, predicate, false); }


    /**
     * Creates a list that checks each added object against the predicate
     * and invalidates the owner whenever the list changes.
     */
    public static List createInvalidating(
        MarshallableObject owner,
        Predicate predicate,
        List list)
    { return new PredicatedList(list, owner, predicate, true); }


    /**
     * Although it declares Set, add simply forwards, so the backing collection alone decides
     * whether duplicates are kept.
     */
    public static class PredicatedCollection implements Collection, Set
    {
        /**
         * Initializes using a backing Collection.
         *
         * @param emptyCollection backing Collection
         *
         * @param owner owner or null
         *
         * @param currentPredicate predicate for added objects
         *
         * @param invalidate whether changes invalidate the owner
         */
        private PredicatedCollection(
            Collection emptyCollection,
            MarshallableObject owner,
            Predicate currentPredicate,
            boolean invalidate) {

            // A null backing collection is rejected. A null owner is accepted and turns
            // invalidation off.
            if (emptyCollection == null)
                throw new IllegalArgumentException();

            this.owner = owner;
            predicate = currentPredicate;
            delegate = emptyCollection;
            invalidating = invalidate;
        }


        /**
         * Calls owner.invalidate() only when the invalidating flag is set and an owner exists.
         * Mutators call it after they change the backing collection.
         */
        protected final void check()
        {
            if (invalidating && owner != null)
                owner.invalidate();
        }


        /**
         * Returns its argument so a mutator can pass its result straight through, and invalidates
         * only on true. For example, removing an absent object returns false and leaves the owner
         * untouched.
         */
        protected final boolean check(boolean changed)
        {
            if (changed)
                check();
            return changed;
        }

        /**
         * Gets the number of contained members.
         */
        public final int size()
        { return delegate.size(); }

        public final boolean isEmpty()
        { return delegate.isEmpty(); }

        public final Iterator iterator()
        {
            final Iterator iterator = delegate.iterator();
            return new Iterator () {

                public final boolean hasNext()
                { return iterator.hasNext(); }

                public final Object next()
                { return iterator.next(); }

                public final void remove()
                {
                    // The backing iterator removes first, so if it throws, for example on remove
                    // before next, the owner is not invalidated.
                    iterator.remove();
                    check();
                }
            };
        }

        public final boolean contains(Object object)
        { return delegate.contains(object); }

        public final boolean containsAll(Collection collection)
        { return delegate.containsAll(collection); }

        public final Object[] toArray()
        { return delegate.toArray(); }

        public final Object[] toArray(Object[] array)
        { return delegate.toArray(array); }

        public final String toString()
        { return delegate.toString(); }

        public final boolean equals(Object object)
        { return delegate.equals(object); }

        public final int hashCode()
        { return delegate.hashCode(); }

        /**
         * Removes an object.
         *
         * @param object object or null
         *
         * @return true if and only if the collection changed
         */
        public final boolean remove(Object object)
        { return check(delegate.remove(object)); }

        public final boolean removeAll(Collection collection)
        { return check(delegate.removeAll(collection)); }

        public final boolean retainAll(Collection collection)
        { return check(delegate.retainAll(collection)); }

        public final void clear()
        {
            // Invalidates only when there is something to clear, so clearing an empty collection
            // leaves the owner valid.
            if (delegate.size() > 0)
                check();
            delegate.clear();
        }

        /**
         * Adds an object.
         *
         * @param object object or null
         *
         * @return true if and only if the collection changed
         */
        public final boolean add(Object object)
        {
            // The predicate runs before the delegate is touched, so a rejected object leaves the
            // collection unchanged.
            predicate.check(object);
            return check(delegate.add(object));
        }

        public final boolean addAll(Collection collection)
        {
            Iterator iterator = collection.iterator();
            // Every element is checked before any is added, so a single rejected element means
            // none of them are inserted.
            while (iterator.hasNext())
                predicate.check(iterator.next());
            return check(delegate.addAll(collection));
        }


        private final boolean invalidating;
        /**
         * Protected and not final; subList passes it on to each view it creates.
         */
        protected MarshallableObject owner;
        protected final Predicate predicate;
        protected final Collection delegate;
    }


    /**
     * Adds the index-based List operations, applying the same checking and invalidation rules.
     */
    public static class PredicatedList extends PredicatedCollection implements List
    {
        private PredicatedList(
            List emptyList,
            MarshallableObject owner,
            Predicate currentPredicate,
            boolean invalidate)
        {
            super(emptyList, owner, currentPredicate, invalidate);
            // This is the same object as delegate, kept here with its List type so index
            // operations can be called on it.
            this.list = emptyList;
        }

        public final java.util.Spliterator spliterator()
        { return list.spliterator(); }

        public final Object get(int index)
        { return list.get(index); }

        public final Object set(int index, Object object)
        {
            predicate.check(object);
            Object returned = list.set(index, object);
            // Invalidates unconditionally, even when the new object equals the replaced one.
            check();
            return returned;
        }

        public final int indexOf(Object object)
        { return list.indexOf(object); }

        public final int lastIndexOf(Object object)
        { return list.lastIndexOf(object); }

        public final List subList(int startIndex, int endIndex)
        {
            // Wraps the backing sublist view in a new PredicatedList. Changes through the view are
            // therefore checked, write through to the backing list, and invalidate the same owner.
            return new PredicatedList(list.subList(startIndex, endIndex),
                owner, predicate, super.invalidating);
        }

        public final Object remove(int index)
        {
            Object object = list.remove(index);
            // An out-of-range index throws inside list.remove, before the owner is invalidated.
            check();
            return object;
        }

        public final void add(int index, Object object)
        {
            predicate.check(object);
            list.add(index, object);
            check();
        }

        public final boolean addAll(int index, Collection collection)
        {
            Iterator iterator = collection.iterator();
            while (iterator.hasNext())
                predicate.check(iterator.next());
            return check(list.addAll(index, collection));
        }

        public final ListIterator listIterator(int index)
        {
            // The anonymous iterator forwards navigation directly and intercepts only remove, add
            // and set.
            final ListIterator listIterator = list.listIterator(index);
            return new ListIterator () {

                public final boolean hasNext()
                { return listIterator.hasNext(); }

                public final boolean hasPrevious()
                { return listIterator.hasPrevious(); }

                public final Object next()
                { return listIterator.next(); }

                public final int nextIndex()
                { return listIterator.nextIndex(); }

                public final Object previous()
                { return listIterator.previous(); }

                public final int previousIndex()
                { return listIterator.previousIndex(); }

                public final void remove()
                {
                    // In this iterator the owner is invalidated before the backing operation runs,
                    // and even if that operation then throws.
                    check();
                    listIterator.remove();
                }

                public final void add(Object object)
                {
                    // The order is predicate first, then invalidation, then insertion, so a
                    // rejected object neither invalidates the owner nor enters the list.
                    predicate.check(object);
                    check();
                    listIterator.add(object);
                }

                public final void set(Object object)
                {
                    predicate.check(object);
                    check();
                    listIterator.set(object);
                }
            };
        }

        public final ListIterator listIterator()
        { return listIterator(0); }


        private final List list;
    }


    /**
     * check returns nothing, so an implementation rejects an object only by throwing; a normal
     * return accepts it.
     */
    public static interface Predicate
    {
        void check(Object object);
    }
}
