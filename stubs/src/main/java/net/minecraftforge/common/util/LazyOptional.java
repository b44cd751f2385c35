// Stand-in for Forge 47: net.minecraftforge.common.util.LazyOptional, a lazily resolved value that can be invalidated.
package net.minecraftforge.common.util;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

public class LazyOptional<T> {
	private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);
	private final Supplier<? extends T> supplier;
	private T value;
	private boolean valid;

	private LazyOptional(Supplier<? extends T> supplier) {
		this.supplier = supplier;
		this.valid = supplier != null;
	}

	public static <T> LazyOptional<T> of(Supplier<T> supplier) {
		return supplier == null ? empty() : new LazyOptional<>(supplier);
	}

	@SuppressWarnings("unchecked")
	public static <T> LazyOptional<T> empty() {
		return (LazyOptional<T>) EMPTY;
	}

	@SuppressWarnings("unchecked")
	public <X> LazyOptional<X> cast() {
		return (LazyOptional<X>) this;
	}

	private T getValue() {
		if (!valid)
			return null;
		if (value == null) {
			value = supplier.get();
			// A null from the supplier throws here in this stub, unlike Forge, which logs a
			// warning and treats the value as absent.
			if (value == null)
				throw new IllegalStateException("LazyOptional supplier returned null");
		}
		return value;
	}

	public boolean isPresent() {
		return valid;
	}

	public void ifPresent(Consumer<? super T> consumer) {
		T v = getValue();
		if (v != null)
			consumer.accept(v);
	}

	public <U> LazyOptional<U> map(Function<? super T, ? extends U> mapper) {
		T v = getValue();
		if (v == null)
			return empty();
		U u = mapper.apply(v);
		return u == null ? empty() : new LazyOptional<U>(() -> u);
	}

	public Optional<T> resolve() {
		return Optional.ofNullable(getValue());
	}

	public T orElse(T other) {
		T v = getValue();
		return v != null ? v : other;
	}

	public T orElseGet(Supplier<? extends T> other) {
		T v = getValue();
		return v != null ? v : other.get();
	}

	/**
	 * Only clears the flag here; Forge's invalidate also runs the listeners added to the optional,
	 * which this stub lacks.
	 */
	public void invalidate() {
		valid = false;
	}
}
